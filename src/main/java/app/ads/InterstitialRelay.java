/*
 * Reports true to a BoolCallback as soon as the InterstitialManager ad is dismissed, calling it
 * directly on the thread that delivers the dismissal; a null callback is skipped.
 */
package app.ads;

public class InterstitialRelay implements InterstitialManager.DismissListener {

    public final AdManager adManager;
    public final BoolCallback callback;

    public InterstitialRelay(AdManager adManager, BoolCallback callback) {
        this.adManager = adManager;
        this.callback = callback;
    }

    @Override
    public void onDismissed() {
        if (callback != null) { callback.onResult(true); }
    }
}
