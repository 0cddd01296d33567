/*
 * Manages one com.facebook.ads interstitial as a lazily created singleton, with the same loading
 * and loaded gating as BlockAdManager plus an age limit. loadAd first replaces an ad loaded more
 * than three hours ago, then requests a new one unless one is ready or already loading. If the
 * request call throws, a BlockAdManager load starts instead. InterstitialListener settles the
 * flags and records lastLoadTime, and show clears loaded and stores the dismiss listener before
 * displaying.
 */
package app.ads;

import com.facebook.ads.InterstitialAd;

public class InterstitialManager {
    public static InterstitialManager instance;
    public static final String PLACEMENT_ID = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
    /*** FIELDS ***/
    public com.facebook.ads.InterstitialAd interstitialAd;
    public boolean loading = false;
    public boolean loaded = false;
    /**
     * Holds milliseconds from System.currentTimeMillis; it is 0 until the first successful load,
     * but expireIfStale reads it only while loaded is true.
     */
    public long lastLoadTime = 0;

    public DismissListener dismissCallback;
    /*** CONSTRUCTORS, LIFECYCLE ***/
    public InterstitialManager() {
        // Reads AppContext, so a context must be set before the first getInstance call.
        interstitialAd = new InterstitialAd(AppContext.getInstance().getContext(), PLACEMENT_ID);
        initListener();
    }
    /*** GETTERS, SETTERS ***/
    public boolean isLoaded() {
        // Does not check age; expiry runs in loadAd, so a loaded ad older than three hours still
        // reports true here.
        return loaded;
    }
    /*** PUBLIC API ***/
    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }

        return instance;
    }

    public void show(DismissListener callback) {
        if (loaded) {
            // The listener is stored and loaded cleared before show, so onInterstitialDismissed
            // finds the listener and a repeat show during display is ignored.
            dismissCallback = callback;
            loaded = false;
            interstitialAd.show();
        }
    }

    public void loadAd() {
        // Runs first so that a stale ad clears loaded and the check below lets a fresh request
        // through.
        expireIfStale();

        if (loaded) { return; }

        if (!loading) {
            loading = true;
            try {
                interstitialAd.loadAd();
            } catch (Exception ex) {
                loading = false;
                loaded = false;
                // A request call that throws hands over to the Google interstitial managed by
                // BlockAdManager.
                BlockAdManager.getInstance().loadAd();
            }
        }
    }
    /*** HELPERS ***/
    public final void expireIfStale() {
        // Only a loaded ad can go stale. The limit is 3*60*60*1000 = 10,800,000 ms past
        // lastLoadTime: an ad loaded at time T is replaced on the first call after T + 10,800,000,
        // and one checked at exactly that mark is kept because the test is strictly greater.
        if (!loaded) {
            return;
        }

        // Expires after 3 hours
        if ((System.currentTimeMillis() - lastLoadTime) > (3 * 60 * 60 * 1000)) {
            if (interstitialAd != null) {
                // Destroyed on expiry, then made anew and loaded is cleared, so loadAd requests
                // again with a live ad.
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(AppContext.getInstance().getContext(), PLACEMENT_ID);
            // The new ad needs its own listener, or its load results would never reach these
            // flags.
            initListener();
            loaded = false;
        }
    }
    public final void initListener() {
        interstitialAd.setAdListener(new InterstitialListener(this));
    }
    /*** CLASSES ***/

    public interface DismissListener {
        void onDismissed();
    }
    /*** GETTERS, SETTERS [accessors for the listener] ***/
    public static DismissListener getDismissCallback(InterstitialManager manager) {
        return manager.dismissCallback;
    }

    public static boolean setLoading(InterstitialManager manager, boolean loading_) {
        manager.loading = loading_;
        return loading_;
    }
    public static boolean setLoaded(InterstitialManager manager, boolean loaded_) {
        manager.loaded = loaded_;
        return loaded_;
    }
    public static long setLoadTime(InterstitialManager manager, long loadTime_) {
        manager.lastLoadTime = loadTime_;
        return loadTime_;
    }
}
