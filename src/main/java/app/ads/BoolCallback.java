/*
 * Receives showInterstitial's outcome: false when nothing was shown, true after dismissal.
 */
package app.ads;

public interface BoolCallback {
    void onResult(boolean result);
}
