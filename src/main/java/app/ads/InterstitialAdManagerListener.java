/*
 * Receives ad events for one InterstitialAdManager and keeps its flags in step: a load clears
 * isLoading and sets isLoaded, a failure clears both, and closing clears isLoaded so the ad must
 * be loaded again. Each of these events is passed on to the manager's callback when one is set.
 */
package app.ads;

import app.ads.logging.AdLog;

import com.google.android.gms.ads.AdListener;

public class InterstitialAdManagerListener extends AdListener {
    public final InterstitialAdManager manager;

    public InterstitialAdManagerListener(InterstitialAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClosed() {
        // Closing leaves isLoading alone, because onAdLoaded already cleared it.
        manager.isLoaded = false;
        if (InterstitialAdManager.getCallback(manager) != null)
            manager.callback.onClosed();
    }

    @Override
    public void onAdFailedToLoad(int error) {
        AdLog.logDebug("InterstitialAdManager load onError : " + error);
        manager.isLoading = false;
        manager.isLoaded = false;
        if (manager.callback != null)
            manager.callback.onFailed();
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdLoaded() {
        AdLog.logDebug("InterstitialAdManager onAdLoaded success");
        manager.isLoading = false;
        manager.isLoaded = true;
        if (manager.callback != null)
            manager.callback.onLoaded();
    }

    @Override
    public void onAdOpened() {
    }
}
