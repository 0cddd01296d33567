/*
 * Counts started activities to tell when the app enters and leaves the foreground, and keeps the
 * count and the background timestamp in CApplication. Only activities accepted by
 * CApplication.checkTrackable are counted, on both start and stop, so the count stays balanced.
 * When the count reaches zero the time is saved. When an activity starts more than 10 seconds
 * after that, an interstitial ad is requested before the count goes up.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ads.InterstitialManager;

import com.gardaren.freeup.CApplication;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks {


    public final CApplication app;


    public AppForegroundTracker(CApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A saved time of -1 is treated as no recorded background time. Otherwise, stopping at 0
        // ms and restarting at 12000 ms gives 12000 > 10000, so an ad loads, while a restart at
        // 8000 ms loads none.
        if (CApplication.checkTrackable(app, activity)) {

            // back in the foreground after more than 10 seconds in the background
            if (CApplication.getActivityCount(app) == 0 &&
                    CApplication.getSessionStart(app) != -1
                    && System.currentTimeMillis() - CApplication.getSessionStart(app) > 10000) {

                    InterstitialManager.getInstance().loadAd();
            }

            // The count goes up only after the check; raising it first would make the zero test
            // fail on every return.
            CApplication.incrementActivityCount(app);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (CApplication.checkTrackable(app, activity)) {
            CApplication.decrementActivityCount(app);

            // Reaches zero only when the last tracked activity stops, so moving between two
            // tracked activities does not save a time.
            if (CApplication.getActivityCount(app) == 0) {
                // entered background, remember when
                CApplication.setSessionStart(app, System.currentTimeMillis());
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

}
