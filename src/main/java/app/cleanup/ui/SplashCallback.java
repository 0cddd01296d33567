package app.cleanup.ui;

import android.os.Handler;

import app.ads.InterstitialAdManager;
import com.gardaren.freeup.main.SplashActivity;

/**
 * Reacts to interstitial ad events; the splash only moves on once its transition has started.
 */
public class SplashCallback implements InterstitialAdManager.AdCallback {

    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        // The 100 ms delay lets the ad finish closing before navigating.
        new Handler().postDelayed(new DelayedFinishRunnable(this), 100);
    }

    @Override
    public void onFailed() {
        // Records the failure so that SplashStarter and DelayedCheckRunnable go home at once.
        SplashActivity.setStarted(activity, true);

        if (SplashActivity.isTransitioning(activity)) {
            if (SplashActivity.isExiting(activity))
                return;

            SplashActivity.navigateHomeFor(activity);
        }
    }

    @Override
    public void onLoaded() {
        // Records that the ad loaded, for a later SplashStarter run.
        SplashActivity.setHasAnimated(activity, true);

        if (SplashActivity.isTransitioning(activity)) {
            if (SplashActivity.isExiting(activity))
                return;

            if (!SplashActivity.isVisible(activity)) {
                SplashActivity.navigateHomeFor(activity);
            } else {
                InterstitialAdManager.getInstance().show();
            }
        }
    }

}
