/*
 * Feeds com.facebook.ads interstitial events into one InterstitialManager. A successful load sets
 * loaded and stamps the load time used for expiry. A dismissal clears loaded and fires the stored
 * dismiss callback. A load error clears both flags and starts a BlockAdManager load as the
 * fallback.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialListener implements InterstitialAdListener {

    public final InterstitialManager manager;

    public InterstitialListener(InterstitialManager manager) {
        this.manager = manager;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        InterstitialManager.setLoaded(manager, false);
        if (InterstitialManager.getDismissCallback(manager) != null) {
            InterstitialManager.getDismissCallback(manager).onDismissed();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        InterstitialManager.setLoading(manager, false);
        InterstitialManager.setLoaded(manager, false);
        // The fallback load starts on any error reported here, so showInterstitial can use the
        // other ad when this one does not load.
        BlockAdManager.getInstance().loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        InterstitialManager.setLoading(manager, false);
        InterstitialManager.setLoaded(manager, true);
        // lastLoadTime is the mark that expireIfStale measures the three-hour age against.
        InterstitialManager.setLoadTime(manager, System.currentTimeMillis());
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
