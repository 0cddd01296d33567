package app.ads;

/**
 * Delivers the true result posted by DelayedAdLoader.
 */
public class DelayedCallback implements Runnable {

    public final DelayedAdLoader loader;

    public DelayedCallback(DelayedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // Reads the loader's callback at run time; null is skipped.
        if (loader.callback != null) {
            loader.callback.onResult(true);
        }
    }
}
