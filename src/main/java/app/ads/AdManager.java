/*
 * Entry point for ads. init stores the context and registers one ad-unit config with
 * MediationManager. showAd wraps a container, model and callback in an AdSlot and leaves loading
 * to MediationManager. createRequest builds the config that init registers from a key, a list of
 * placement ids and one unit id. showInterstitial tries the InterstitialManager ad first, then the
 * BlockAdManager ad; if neither is loaded, a non-null callback hears false at once, and otherwise
 * a relay reports true after the shown ad is dismissed.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import app.mediation.AdSlot;
import app.mediation.MediationManager;
import app.ads.callback.AdCallback;

import com.wifi.adsdk.consts.WiFiADModel;

import java.util.ArrayList;
import java.util.List;

public class AdManager {
    /**
     * Each element becomes one Facebook id on the single config built in init.
     */
    public static final String[] adUnitIds = {"YOUR_FACEBOOK_PLACEMENT_ID"};
    /**
     * Set lazily by getInstance; because that method is synchronized, concurrent first calls still
     * create one instance.
     */
    public static AdManager instance;
    /**
     * Set only by init; showAd uses its own context argument instead of this field.
     */
    public Context context;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }

        return instance;
    }

    /**
     * Builds the only config list handed to MediationManager here: one entry keyed "result_key",
     * carrying the adUnitIds array as placement ids and one unit id.
     */
    public void init(Context context) {
        this.context = context;
        List<MediationManager.AdUnitConfig> reqList = new ArrayList<>();
        reqList.add(createRequest("result_key", adUnitIds, "YOUR_ADMOB_AD_UNIT_ID"));
        MediationManager.getInstance().init(context, "YOUR_ADMOB_APP_ID", reqList);
    }

    /**
     * A null or empty fbAdIds adds no placement ids. A null or empty admobId (TextUtils.isEmpty
     * covers both) leaves the unit id unset, so a config may carry neither.
     */
    public final MediationManager.AdUnitConfig createRequest(String name, String[] fbAdIds, String admobId) {
        MediationManager.AdUnitConfig config = new MediationManager.AdUnitConfig();
        config.setKey(name);
        if (fbAdIds != null && fbAdIds.length > 0) {
            for (String id : fbAdIds) {
                config.addFacebookId(id);
            }
        }
        if (!TextUtils.isEmpty(admobId)) {
            config.setAdmobId(admobId);
        }
        return config;
    }

    /**
     * A null layout returns before any slot is built, and the callback is then never called.
     * Otherwise all six arguments go onto a new AdSlot, and MediationManager does the loading.
     */
    public void showAd(Context context, FrameLayout layout, String keyName, WiFiADModel adModel, boolean needCache, AdCallback callback) {
        if (layout == null) {
            return;
        }

        AdSlot slot = new AdSlot(context);
        slot.setContainer(layout);
        slot.setAdModel(adModel);
        slot.setKeyName(keyName);
        slot.setNeedCache(needCache);
        slot.setCallback(callback);
        MediationManager.getInstance().load(slot);
    }

    public void showInterstitial(final BoolCallback callback) {
        // getInstance builds the manager on first use, and its constructor reads AppContext, so
        // AppContext must hold a context by then.
        if (InterstitialManager.getInstance().isLoaded()) {
            // show clears the manager's loaded flag before displaying; InterstitialRelay reports
            // true directly when the ad is dismissed.
            InterstitialManager.getInstance().show(new InterstitialRelay(this, callback));
        } else {
            if (BlockAdManager.getInstance().isLoaded()) {
                // Reached only when the first manager has no loaded ad; on this path the true
                // result arrives 100 ms after dismissal.
                BlockAdManager.getInstance().show(new BlockAdRelay(this, callback));
            } else {
                // A null callback is allowed; with nothing loaded, nothing is then reported.
                if (callback != null) {
                    callback.onResult(false);
                }
            }
        }
    }
}
