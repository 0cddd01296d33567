/*
 * Handles a loaded AdMob unified native ad by choosing a layout from the slot's model and
 * inflating it. AdmobAdClient.populateAdView then fills the view, which replaces the contents of
 * the slot's container before the slot's listener is notified. The slot is reached through the
 * owner client on every access.
 */
package app.ads.nativead;

import android.view.LayoutInflater;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.res.ids.LayoutIds;

public class AdmobLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final AdmobAdClient owner;

    public AdmobLoadedListener(AdmobAdClient owner) {
        this.owner = owner;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // The standard layout is the default; only AD_MODEL_LIGHT_BIG switches to the big one, and
        // the null check is needed because switching on a null enum throws.
        int layoutID = LayoutIds.view_admob_ad_unified;
        if (AdmobAdClient.getSlot(owner).getConfig().getModel() != null) {
            switch (AdmobAdClient.getSlot(owner).getConfig().getModel()) {
                case AD_MODEL_LIGHT_BIG:
                    layoutID = LayoutIds.view_admob_ad_unified_big;
                    break;
                default:
                    break;
            }
        }
        // With a null parent the root's XML layout params are not applied, and the cast requires
        // the layout's root to be a UnifiedNativeAdView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(
                AdmobAdClient.getSlot(owner).getConfig().getContext()).inflate(layoutID, null);
        AdmobAdClient.populateAdView(owner, unifiedNativeAd, adView);
        // Clearing first leaves only this ad view in the container after a reload.
        AdmobAdClient.getSlot(owner).getConfig().getContainer().removeAllViews();
        AdmobAdClient.getSlot(owner).getConfig().getContainer().addView(adView);
        // The listener hears onAdLoaded only after the view is in the container.
        if (AdmobAdClient.getSlot(owner).getListener() != null) {
            AdmobAdClient.getSlot(owner).getListener().onAdLoaded();
        }
    }

}
