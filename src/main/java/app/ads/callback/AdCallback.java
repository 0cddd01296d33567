/*
 * Lets an ad client report a loaded ad, a failed load or a click.
 */
package app.ads.callback;

public interface AdCallback {
    void onAdLoaded();
    void onAdFailed();
    void onAdClicked();
}
