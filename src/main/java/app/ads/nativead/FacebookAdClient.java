/*
 * Loads a Facebook Audience Network native ad for an AdSlot and binds it into the slot's container
 * view. setSlot has to be called before loadAd, because loadAd reads the context and placement id
 * from the slot. The SDK's onAdLoaded then runs bindAd, which inflates a layout chosen by the
 * slot's model, fills the text fields, registers the clickable views and reports to the slot's
 * AdCallback. The config's loadRequired flag controls whether views are rebuilt, and an optional
 * light-sweep animation loops over the ad when the config is animated.
 */
package app.ads.nativead;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdSlot;
import app.ads.logging.AdLog;
import app.ads.nativead.client.NativeAdClient;
import app.res.ids.LayoutIds;
import app.res.ids.ViewIds;

public class FacebookAdClient implements NativeAdClient {

    /**
     * Assigned by setSlot; loadAd, bindAd and every SDK callback dereference it.
     */
    private AdSlot slot;
    /**
     * Current SDK ad, replaced on each loadAd and read by bindAd for its content and view
     * registration.
     */
    private NativeAd nativeAd;

    @Override
    public void setSlot(final AdSlot slot) {
        this.slot = slot;
    }

    @Override
    public void loadAd() {
        // Each call builds a new NativeAd; the previous instance is destroyed first, which also
        // unregisters its views.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = new NativeAd(this.slot.getConfig().getContext(), this.slot.getPlacementId());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }
            @Override
            public void onError(Ad ad, AdError error) {
                if(slot.getListener() != null){
                    slot.getListener().onAdFailed();
                }
            }
            @Override
            public void onAdLoaded(Ad ad) {
                // Binding happens on the SDK's load callback, and bindAd decides whether views are
                // rebuilt or the listener is only notified.
                bindAd();
            }
            @Override
            public void onAdClicked(Ad ad) {
                if(slot.getListener() != null){
                    slot.getListener().onAdClicked();
                }
            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }


    /**
     * Builds the ad view only while the config's loadRequired flag is true, then fills it from
     * nativeAd and hands the views to the SDK for click handling.
     */
    private void bindAd() {

        // The listener hears onAdLoaded here when no bind is required, and otherwise at the end of
        // a successful bind, so it is called once per load.
        if(slot.getListener() != null && !slot.getConfig().isLoadRequired()){
            slot.getListener().onAdLoaded();
        }

        if(!slot.getConfig().isLoadRequired()){
            return;
        }

        // Cleared before the views are built, so the next load with this config takes the
        // notify-only path above.
        slot.getConfig().setLoadRequired(false);

        final View adView = inflateAdLayout();
        slot.getConfig().getContainer().removeAllViews();
        slot.getConfig().getContainer().addView(adView);

        // Uses the platform's standard fade_in animation on the freshly added view.
        Animation aniFade = AnimationUtils.loadAnimation(slot.getConfig().getContext(), android.R.anim.fade_in);
        adView.startAnimation(aniFade);

        AdIconView mAdIcon = adView.findViewById(ViewIds.im_content_logo);
        MediaView mAdMedia = adView.findViewById(ViewIds.im_content_ad);
        TextView mAdTitle = adView.findViewById(ViewIds.tv_content_headline);
        TextView adSocialContext = adView.findViewById(ViewIds.tv_ad_sponsored_label);
        TextView mAdBody = adView.findViewById(ViewIds.tv_content_body);
        Button mAdCallToAction = adView.findViewById(ViewIds.btn_content_action);

        // The sweep starts after 1000 ms; startLightAnim reads the parent's measured width, which
        // is zero before the first measure pass.
        if(slot.getConfig().isAnimated()){
            adView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    View anchor = adView.findViewById(ViewIds.view_light);
                    startLightAnim(anchor, adView);
                }
            },1000);
        }

        // The call-to-action button is always clickable; body, media, icon and title join it only
        // when the config marks media clickable, giving a list of 1 or 5 views.
        List<View> clickableViews = new ArrayList<>();
        if(slot.getConfig().isMediaClickable()){
            clickableViews.add(mAdBody);
            clickableViews.add(mAdMedia);
            clickableViews.add(mAdIcon);
            clickableViews.add(mAdTitle);
        }
        clickableViews.add(mAdCallToAction);

        // Drops any registration left on this ad before the new views are registered below.
        nativeAd.unregisterView();

        // Any failure while filling or registering views is only logged, so the listener gets no
        // onAdLoaded and no onAdFailed.
        try{
            mAdTitle.setText(nativeAd.getAdvertiserName());
            adSocialContext.setText(nativeAd.getSponsoredTranslation());
            mAdBody.setText(nativeAd.getAdBodyText());
            mAdCallToAction.setText(nativeAd.getAdCallToAction());

            LinearLayout adChoicesContainer = adView.findViewById(ViewIds.ad_choices_container);
            AdChoicesView adChoicesView = new AdChoicesView(slot.getConfig().getContext(), nativeAd, true);
            adChoicesContainer.addView(adChoicesView);
            // Registers the whole container, passing the media and icon views to the SDK
            // separately from the clickable list.
            nativeAd.registerViewForInteraction(slot.getConfig().getContainer(), mAdMedia, mAdIcon, clickableViews);
            if(slot.getListener() != null){
                slot.getListener().onAdLoaded();
            }
        }catch (Exception ex){
            AdLog.logException("WYFacebookClient onFacebookAdLoaded exception", ex);
        }
    }

    /**
     * Chooses the layout from the config's model: light-big for a null or unlisted model and for
     * AD_MODEL_LIGHT_BIG, otherwise the matching light-middle, middle or large layout.
     */
    private View inflateAdLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(slot.getConfig().getContext());
        int layoutID = LayoutIds.view_fb_ad_light_big;
        if (slot.getConfig().getModel() != null) {
            switch (slot.getConfig().getModel()) {
                case AD_MODEL_LIGHT_BIG:
                    layoutID = LayoutIds.view_fb_ad_light_big;
                    break;
                case AD_MODEL_LIGHT_MIDDLE:
                    layoutID = LayoutIds.view_fb_ad_light_middle;
                    break;
                case AD_MODEL_MIDDLE:
                    layoutID = LayoutIds.view_fb_ad_middle;
                    break;
                case AD_MODEL_LARGE:
                    layoutID = LayoutIds.view_fb_ad_larget;
                    break;
                default:
                    break;
            }
        }
        // The container is passed only for layout params; attachToRoot is false because bindAd
        // adds the view itself after clearing the container.
        return layoutInflater.inflate(layoutID, slot.getConfig().getContainer(), false);
    }

    /**
     * Sweeps the target across the parent while fading it in and out over 1000 ms, then schedules
     * the next sweep 2000 ms after each end. Example: with a 1080 px wide parent, translationX
     * runs from -50 to 980.
     */
    private void startLightAnim(final View target, final View parent){
        try {
            ObjectAnimator moveAnimator = ObjectAnimator.ofFloat(
                    target,
                    "translationX",
                    -50.0F,
                    parent.getMeasuredWidth() - 100.0F).setDuration(1000);
            // The nine alpha keyframes are evenly spaced over eight 125 ms steps, so alpha rises
            // to 1 in the first 125 ms, holds, and falls to 0 in the last 125 ms.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                    target,
                    "alpha",
                    0.0F,
                    1.0F,
                    1.0F,
                    1.0F,
                    1.0F,
                    1.0F,
                    0.0F).setDuration(1000);
            AnimatorSet set = new AnimatorSet();
            set.playTogether(moveAnimator, alphaAnimator);
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    // The light view is shown only when a sweep starts; until then its visibility
                    // is whatever the layout sets.
                    target.setVisibility(View.VISIBLE);
                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    // sweep the light again after a pause
                    target.postDelayed(new Runnable() {
                        public void run() {
                            startLightAnim(target, parent);
                        }
                    }, 2000);
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            set.start();
        }catch (Exception ex){
            // Animation failures go only through AdLog, so they are silent unless debug logging is
            // on.
            AdLog.logException("StartLightAnim Exception", ex);
        }
    }


}
