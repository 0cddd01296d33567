/*
 * Feeds Google Mobile Ads interstitial events back into one BlockAdManager through its static
 * accessors. A load result clears loading and sets loaded to the outcome. Closing clears loaded
 * and fires the stored dismiss callback.
 */
package app.ads;

import app.ads.logging.AdLog;

import com.google.android.gms.ads.AdListener;

public class BlockAdListener extends AdListener {

    public final BlockAdManager manager;

    public BlockAdListener(BlockAdManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdLog.logDebug("InterstitialBlockAdManager load onError : " + errorCode);
        BlockAdManager.setLoading(manager, false);
        BlockAdManager.setLoaded(manager, false);
    }

    @Override
    public void onAdLoaded() {
        AdLog.logDebug("InterstitialBlockAdManager onAdLoaded success");
        BlockAdManager.setLoading(manager, false);
        BlockAdManager.setLoaded(manager, true);
    }

    /**
     * Closing does not itself request another ad; BlockAdManager.loadAd has to run again before
     * this path can show anything.
     */
    @Override
    public void onAdClosed() {
        BlockAdManager.setLoaded(manager, false);
        // The callback is null if show was never called; show replaces it on each display.
        if (BlockAdManager.getDismissCallback(manager) != null) {
            BlockAdManager.getDismissCallback(manager).onDismissed();
        }
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }
}
