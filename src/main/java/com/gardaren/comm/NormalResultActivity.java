/*
 * Result screen: the intent's name and info extras become the toolbar title and the result text,
 * then initView posts a delayed start runnable and loads an ad into the ad frame. Animation, ad
 * and dialog follow-ups are driven by separate listener and runnable classes, which call back
 * through the static show helpers and the public final methods. A stored counter decides whether
 * the rate dialog or the ad card appears, and openPlayStore sends the user to the store listing.
 */
package com.gardaren.comm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ads.AdManager;
import app.core.common.Anims;
import app.ads.DelayedAnimationListener;
import app.ads.DialogCloseListener;
import app.core.common.Layouts;
import app.ads.PrefsHelper;
import app.ads.ResultAdListener;
import app.ads.ResultAnimationListener;
import app.ads.ResultDismissListener;
import app.ads.ResultOkClickListener;
import app.ads.ResultStartRunnable;
import app.ads.StringIds;
import app.ads.Toasts;
import app.ads.ViewIds;
import app.promo.binding.ResultBinding;

import com.facebook.ads.AdSettings;
import com.wifi.adsdk.consts.WiFiADModel;

public class NormalResultActivity extends BaseActivity<ResultBinding> {

    public String title;
    public String info;

    /**
     * Static entry points let the listener classes trigger the panel animations and the rate
     * dialog on a given instance.
     */
    public static void showLeftPanel(NormalResultActivity activity) {
        activity.animateLeftIn();
    }

    public static void showRightPanel(NormalResultActivity activity) {
        activity.animateRightIn();
    }

    public static void showRateUs(NormalResultActivity activity) {
        activity.showRateDialog();
    }

    @Override
    public String getToolbarTitle() {
        return title;
    }

    @Override
    public Toolbar getToolbar() {
        // Called from setupToolbar, which BaseActivity runs only after the binding has been set.
        return binding.titleBinding.toolbar;
    }

    @Override
    public int getLayoutRes() {
        return Layouts.activity_result;
    }

    @Override
    public void readIntentExtras() {
        // Either extra may be null; a null name makes setupToolbar fall back to the app name.
        title = getIntent().getStringExtra("name");
        info = getIntent().getStringExtra("info");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * The result image is made visible before it animates in from the left, and
     * ResultAnimationListener receives the animation callbacks.
     */
    public final void animateLeftIn() {
        binding.resultImage.setVisibility(View.VISIBLE);
        Animation left_push_animation = AnimationUtils.loadAnimation(this,
                Anims.push_left_alpha_in);
        binding.resultImage.startAnimation(left_push_animation);
        left_push_animation.setAnimationListener(new ResultAnimationListener(this));
    }

    public final void loadAd() {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // The ad goes into adFrame under the "result_key" slot, and ResultAdListener handles the
        // result.
        AdManager.getInstance().showAd(this, binding.adFrame, "result_key", WiFiADModel.AD_MODEL_LIGHT_MIDDLE, false,
                new ResultAdListener(this));
    }

    public final void animateRightIn() {
        binding.resultText.setVisibility(View.VISIBLE);
        Animation right_push_animation = AnimationUtils.loadAnimation(this,
                Anims.push_right_alpha_in);
        binding.resultText.startAnimation(right_push_animation);
        right_push_animation.setAnimationListener(new DelayedAnimationListener(this));
    }

    public final void showRateDialog() {
        PrefsHelper prefsHelper = PrefsHelper.getInstance();
        // A missing key reads as 0; for example counts 0 and 1 show the dialog, while 2 or more
        // show the ad card instead.
        int clean_times = prefsHelper.getDefaultInt("clean_times", 0);
        if (clean_times < 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(Layouts.dialog_rate_us, null);
            builder.setView(view);
            Dialog dialog = builder.create();
            dialog.show();
            TextView btnNo = view.findViewById(ViewIds.tv_no);
            TextView btnSure = view.findViewById(ViewIds.tv_sure);
            // Dismiss, no and sure each get their own listener; the two button listeners receive
            // the dialog so they can close it.
            dialog.setOnDismissListener(new ResultDismissListener(this));
            btnNo.setOnClickListener(new DialogCloseListener(this, dialog));
            btnSure.setOnClickListener(new ResultOkClickListener(this, dialog));
        } else {
            binding.adCardView.setVisibility(View.VISIBLE);
        }
    }

    public final void showResultInfo() {
        // With empty info the text already in the layout stays.
        if (!TextUtils.isEmpty(info)) {
            binding.resultText.setText(info);
        }

        Handler handler = new Handler();
        Runnable r = new ResultStartRunnable(this);
        // The runnable runs half a second later on the main thread's looper, after initView has
        // returned.
        handler.postDelayed(r, 500);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        showResultInfo();
        loadAd();
    }

    public static void openPlayStore(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Restricting the package means resolveActivity only finds the store app, so without it
        // the toast is shown rather than opening another handler.
        intent.setPackage("com.android.vending"); // package name of Google Play
        intent.setData(Uri.parse("market://details?id=com.mixedupapp.gardaren"));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // A Google Play Store app is available
            context.startActivity(intent);
        } else {
            Toasts.showShort(StringIds.google_play_not_found);
        }
    }
}
