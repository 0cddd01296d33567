package app.mediation;

import android.content.Context;
import android.widget.FrameLayout;

import app.ads.callback.AdCallback;

import com.wifi.adsdk.consts.WiFiADModel;

/**
 * One native ad request: where the ad goes, in which layout model, for which unit key, and who
 * hears the result.
 */
public class AdSlot {
    /**
     * Final, so the slot stays tied to one context; AdmobAdClient builds its AdLoader with it.
     */
    public final Context context;
    /**
     * Null until setContainer is called.
     */
    public FrameLayout container;
    public WiFiADModel model;
    /**
     * Looked up in MediationManager's units; an unknown key gets no tries.
     */
    public String keyName;
    public boolean needCache;
    public AdCallback callback;
    /**
     * Raised until a client binds an ad into the container, so one slot is bound once.
     */
    public boolean loadRequired = true;
    /**
     * These two have getters but no setters, so they stay true unless the public fields are
     * written.
     */
    public boolean animated = true;
    public boolean mediaClickable = true;

    public AdSlot(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public void setContainer(FrameLayout container) {
        this.container = container;
    }

    public WiFiADModel getModel() {
        return model;
    }

    /**
     * Named setAdModel though its getter is getModel.
     */
    public void setAdModel(WiFiADModel model) {
        this.model = model;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public boolean isLoadRequired() {
        return loadRequired;
    }

    public void setLoadRequired(boolean loadRequired) {
        this.loadRequired = loadRequired;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isMediaClickable() {
        return mediaClickable;
    }
}
