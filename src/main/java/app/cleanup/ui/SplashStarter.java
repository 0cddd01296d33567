/*
 * Starts leaving the splash screen, with the next step set by the ad flags that SplashCallback
 * records. It marks the transition so that later ad callbacks act on it.
 */
package app.cleanup.ui;

import android.os.Handler;

import app.ads.InterstitialAdManager;
import com.gardaren.freeup.main.SplashActivity;

public class SplashStarter implements Runnable {

    public final SplashActivity activity;

    public SplashStarter(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.exiting)
            return;

        // After this, SplashCallback.onLoaded and onFailed navigate or show the ad themselves.
        activity.transitioning = true;

        if (activity.adLoaded) {
            // Showing an interstitial only happens while the screen is visible; otherwise the app
            // goes home.
            if (!activity.visible) {
                activity.navigateHome();
            } else {
                if (InterstitialAdManager.getInstance().isLoaded()) {
                    InterstitialAdManager.getInstance().show();
                }
            }
        } else {
            if (activity.adFailed) {
                activity.navigateHome();
            } else {
                // Waits 5000 ms for an ad result; DelayedCheckRunnable goes home if none arrived
                // in that time.
                new Handler().postDelayed(new DelayedCheckRunnable(this), 5000L);
            }
        }
    }

}
