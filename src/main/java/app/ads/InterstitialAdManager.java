/*
 * Holds one lazily created interstitial ad and tracks its load state. getInstance builds the ad on
 * first use from AppContext's context and attaches an InterstitialAdManagerListener, which writes
 * isLoading and isLoaded back into this object and forwards ad events to the stored callback. load
 * starts a request only when none is in flight. isLoaded stays true from a successful load until
 * the ad is closed.
 */
package app.ads;

import android.util.Log;

import app.ads.logging.AdLog;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

// Interstitial Ads Manager
public class InterstitialAdManager {

    public static InterstitialAdManager instance;
    public InterstitialAd interstitialAd;
    public boolean isLoading = false;
    public boolean isLoaded = false;
    public InterstitialCallback callback;

    public InterstitialAdManager() {
        interstitialAd = new InterstitialAd(AppContext.getInstance().getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        attachListener();
    }

    /**
     * The static setters return the value they just stored, so a caller can set a flag and use it
     * in the same expression.
     */
    public static boolean setLoading(InterstitialAdManager manager, boolean isLoading) {
        manager.isLoading = isLoading;
        return isLoading;
    }

    public static boolean setLoaded(InterstitialAdManager manager, boolean isLoaded) {
        manager.isLoaded = isLoaded;
        return isLoaded;
    }

    public final void attachListener() {
        interstitialAd.setAdListener(new InterstitialAdManagerListener(this));
    }

    public void show() {
        interstitialAd.show();
    }

    public static InterstitialCallback getCallback(InterstitialAdManager manager) {
        return manager.callback;
    }

    public boolean isLoaded() {
        return isLoaded;
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null)
            instance = new InterstitialAdManager();
        return instance;
    }

    /**
     * A call made while a request is pending returns at once without replacing the callback, so
     * that second caller is never notified.
     */
    public void load(InterstitialCallback _callback) {
        if (!isLoading) {
            isLoading = true;
            callback = _callback;
            try {
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                isLoading = false;
                isLoaded = false;
                callback.onFailed();
                AdLog.logError(Log.getStackTraceString(e));
            }
        }
    }

    public interface InterstitialCallback {
        void onFailed();

        void onClosed();

        void onLoaded();
    }
}
