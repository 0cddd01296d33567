/*
 * Puts an AdMob unified native ad into a mediation slot. setSlot must come before loadAd, because
 * loadAd reads the slot's context and placement id. loadAd builds an AdLoader whose fill listener
 * and ad listener both receive this client, and the static getSlot exposes the private slot to
 * static callers. populateAdView fills the ad view's text fields and gives a video callback the
 * same client.
 */
package app.ads.nativead;

import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.ads.AdSlot;
import app.ads.nativead.client.NativeAdClient;
import app.res.ids.ViewIds;

/**
 * Loads an AdMob unified native ad for a slot; AdmobLoadedListener binds it, AdmobListener reports
 * failures and clicks.
 */
public class AdmobAdClient implements NativeAdClient {

    private AdSlot slot;

    @Override
    public void setSlot(AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void loadAd() {
        // With no slot set this throws NullPointerException, and each call builds a new loader.
        AdLoader adLoader = new AdLoader.Builder(slot.getConfig().getContext(), slot.getPlacementId())
                .forUnifiedNativeAd(new AdmobLoadedListener(this))
                .withAdListener(new AdmobListener(this))
                .build();
        // The request is built empty, with no targeting or extras.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static AdSlot getSlot(AdmobAdClient client) {
        return client.slot;
    }

    /**
     * Fills the headline, body and call to action, registers them with the ad view, and follows the
     * ad's video.
     */
    public static void populateAdView(AdmobAdClient client, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        TextView headline = adView.findViewById(ViewIds.ad_headline);
        TextView body = adView.findViewById(ViewIds.ad_body);
        // The ad view must contain views with these three ids, and the third must be a Button, or
        // the assignment fails with ClassCastException.
        Button callToAction = adView.findViewById(ViewIds.ad_call_to_action);
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        // getVideoController is called for every ad, whether or not it has video, and the callback
        // is given the client rather than the ad.
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new AdmobVideoCallback(client));
    }
}
