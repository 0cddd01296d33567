/*
 * Wraps one Google Mobile Ads interstitial as a lazily created singleton whose loading and loaded
 * flags gate requests and display. loadAd starts at most one request at a time and does nothing
 * while an ad is ready. BlockAdListener settles the flags when the request finishes. show displays
 * only a loaded ad, clearing loaded first and storing the dismiss listener that BlockAdListener
 * calls on close.
 */
package app.ads;

import android.util.Log;

import app.ads.logging.AdLog;

import com.google.android.gms.ads.AdRequest;

public class BlockAdManager {

    public static BlockAdManager instance;

    /*** FIELDS ***/
    public com.google.android.gms.ads.InterstitialAd interstitialAd;
    public BlockDismissListener blockDismissCallback;

    public boolean loading = false;
    public boolean loaded = false;

    /*** CONSTRUCTORS, LIFECYCLE ***/
    public BlockAdManager() {
        // Reads AppContext, so a context must be set before the first getInstance call runs this
        // constructor.
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(AppContext.getInstance().getContext());
        interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
        // Attaches the listener so load and close results reach this instance's flags.
        initListener();
    }

    /*** GETTERS, SETTERS ***/
    public boolean isLoaded() {
        return loaded;
    }

    /*** PUBLIC API ***/
    public static BlockAdManager getInstance() {
        if (instance == null) {
            instance = new BlockAdManager();
        }

        return instance;
    }

    public void show(BlockDismissListener callback) {
        // Nothing happens when no ad is loaded, so a caller that skips isLoaded gets no dismissal
        // callback.
        if (loaded) {
            // loaded is cleared and the listener stored before show, so a second show during
            // display is ignored and onAdClosed finds the listener.
            loaded = false;
            blockDismissCallback = callback;
            interstitialAd.show();
        }
    }

    public void loadAd() {
        // A ready ad is kept rather than replaced.
        if (loaded) {
            return;
        }

        // While a request is pending, further calls are dropped until BlockAdListener clears
        // loading on success or failure.
        if (!loading) {
            loading = true;
            try {
                interstitialAd.loadAd(new AdRequest.Builder().build());
            } catch (Exception ex) {
                loading = false;
                loaded = false;
                AdLog.logError(Log.getStackTraceString(ex));
            }
        }
    }

    /*** INITIALIZERS ***/
    public final void initListener() {
        interstitialAd.setAdListener(new BlockAdListener(this));
    }

    /*** LISTENERS ***/
    public interface BlockDismissListener {
        void onDismissed();
    }

    /*** GETTERS, SETTERS [accessors for the listener] ***/
    public static boolean setLoading(BlockAdManager manager, boolean loading) {
        return manager.loading = loading;
    }

    public static boolean setLoaded(BlockAdManager manager, boolean loaded_) {
        manager.loaded = loaded_;
        return loaded_;
    }

    public static BlockDismissListener getDismissCallback(BlockAdManager manager) {
        return manager.blockDismissCallback;
    }
}
