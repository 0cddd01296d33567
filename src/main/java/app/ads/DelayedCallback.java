package app.ads;

/**
 * Delivers the true result posted by BlockAdRelay.
 */
public class DelayedCallback implements Runnable {

    public final BlockAdRelay relay;

    public DelayedCallback(BlockAdRelay relay) {
        this.relay = relay;
    }

    @Override
    public void run() {
        // Reads the relay's callback at run time; null is skipped.
        if (relay.callback != null) {
            relay.callback.onResult(true);
        }
    }
}
