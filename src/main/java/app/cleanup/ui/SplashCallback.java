/*
 * Reacts to interstitial ad events during the splash screen by setting shared flags on
 * SplashActivity and, once SplashStarter has begun the transition, leaving or showing the ad.
 */
package app.cleanup.ui;

import android.os.Handler;

import app.ads.InterstitialAdManager;
import com.gardaren.freeup.main.SplashActivity;

public class SplashCallback implements InterstitialAdManager.InterstitialCallback {

    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        // new Handler() uses the calling thread's looper, so this must be called on a looper
        // thread.
        new Handler().postDelayed(new DelayedFinishRunnable(this), 100);
    }

    @Override
    public void onFailed() {
        activity.adFailed = true;

        // Before SplashStarter runs, only the flag is recorded and SplashStarter reads it later.
        if (activity.transitioning) {
            if (activity.exiting)
                return;

            activity.navigateHome();
        }
    }

    @Override
    public void onLoaded() {
        activity.adLoaded = true;

        if (activity.transitioning) {
            if (activity.exiting)
                return;

            // If the splash screen is not visible the ad is skipped and the app goes home.
            if (!activity.visible) {
                activity.navigateHome();
            } else {
                InterstitialAdManager.getInstance().show();
            }
        }
    }

}
