/*
 * Splash screen that loads an interstitial, plays a delayed icon animation and then moves to the
 * home screen. initView starts the ad load with SplashCallback, posts SplashStarter after 3000 ms
 * and posts StartAnimationRunnable on the icon after 500 ms; each of these receives the activity.
 * The public flags record whether the screen is exiting, visible or transitioning and how the ad
 * load went; lifecycle callbacks keep exiting and visible current. navigateHome, also reached
 * through onClick, resets the session start, opens home and finishes.
 */
package com.gardaren.freeup.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.ads.InterstitialAdManager;
import app.bridedex.Navigator;
import app.cleanup.ui.SplashCallback;
import app.cleanup.ui.SplashStarter;
import app.cleanup.ui.StartAnimationRunnable;
import app.databinding.SplashBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.CApplication;
import com.mixedupapp.gardaren.R;

public class SplashActivity extends BaseActivity<SplashBaseBinding> implements View.OnClickListener {
    public boolean exiting = false;
    public boolean visible = true;
    public boolean adFailed = false;
    public boolean adLoaded = false;
    public boolean transitioning = false;

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadInterstitial();
        scheduleSplash();
        scheduleAnimation();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onBackPressed() {
        this.exiting = true;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        navigateHome();
    }

    @Override
    public void onDestroy() {
        this.exiting = true;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        this.visible = true;
        super.onStart();
    }

    @Override
    public void onStop() {
        this.visible = false;
        super.onStop();
    }


    public final void loadInterstitial() {
        InterstitialAdManager.getInstance().load(new SplashCallback(this));
    }

    public final void scheduleSplash() {
        // The Handler is bound to the thread running initView, so SplashStarter runs there 3000 ms
        // after setup.
        new Handler().postDelayed(new SplashStarter(this), 3000);
    }

    public final void scheduleAnimation() {
        binding.imageIcon.postDelayed(new StartAnimationRunnable(this), 500);
    }

    /**
     * Supplies empty start, repeat and cancel callbacks. onAnimationEnd is left abstract, so each
     * subclass implements only that one.
     */
    public abstract class AnimatorAdapter implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    }

    public final void slideUp(final View view, AnimatorAdapter callback) {
        view.setVisibility(View.VISIBLE);
        // The view rises from 100 pixels below its layout position to that position while fading
        // from transparent to opaque, both over 800 ms.
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(view, "translationY", 100, 0);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(yAnim, alphaAnim);
        if (callback != null) {
            set.addListener(callback);
        }
        set.setDuration(800);
        set.start();
    }

    public final void fadeIn(final View view, AnimatorAdapter callback) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(alphaAnim);
        if (callback != null) {
            set.addListener(callback);
        }
        set.setDuration(800);
        set.start();
    }

    public final void navigateHome() {
        // Clears transitioning, resets the application's session start and hides the progress bar
        // before opening home. finish removes the splash, so going back from home does not return
        // to it.
        this.transitioning = false;
        CApplication.getInstance().resetSessionStart();
        binding.progressBar.setVisibility(View.INVISIBLE);
        Navigator.openHome(this);
        finish();
    }
}
