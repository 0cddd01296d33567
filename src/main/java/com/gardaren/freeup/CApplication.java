/*
 * Application entry point: onCreate stores the singleton, configures logging, hands the context to
 * the shared context holder, initializes the ad manager and registers a foreground tracker. The
 * tracker uses the static accessors to keep an activity count and a session start time on this
 * instance, and shouldTrack decides which activities it counts.
 */
package com.gardaren.freeup;

import android.app.Activity;
import android.support.multidex.MultiDexApplication;

import app.ads.AdManager;
import app.ads.AppContext;
import app.ads.Logger;
import app.lifecycle.AppForegroundTracker;

public class CApplication extends MultiDexApplication {

    public static CApplication instance;
    public int activityCount = 0;
    /**
     * -1 marks that no session start is recorded; resetSessionStart puts it back.
     */
    public long sessionStart = -1;

    // Static accessors for the activity lifecycle callbacks
    public static boolean checkTrackable(CApplication application, Activity activity) {
        return application.shouldTrack(activity);
    }

    public static int incrementActivityCount(CApplication application) {
        // Post-increment returns the old value: with a count of 0 this returns 0 and leaves the
        // field at 1; decrement behaves the same way.
        return application.activityCount++;
    }

    public static int decrementActivityCount(CApplication application) {
        return application.activityCount--;
    }

    public static long getSessionStart(CApplication application) {
        return application.sessionStart;
    }

    public static int getActivityCount(CApplication application) {
        return application.activityCount;
    }

    public static long setSessionStart(CApplication application, long sessionStart) {
        application.sessionStart = sessionStart;
        return sessionStart;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        /**
         * Configure logger
         */
        Logger.configure(false, "GardaRen");

        AppContext.getInstance().setContext(this);

        AdManager.getInstance().init(this);

        registerLifecycleCallbacks();
    }

    public static CApplication getInstance() {
        return instance;
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new AppForegroundTracker(this));
    }

    public final boolean shouldTrack(Activity activity) {
        // These are substring matches on the local class name, so any activity whose name contains
        // one of the four fragments is excluded.
        return !activity.getLocalClassName().contains("LActivity")
                && !activity.getLocalClassName().contains("ScanAnimationActivity")
                && !activity.getLocalClassName().contains("IntroActivity")
                && !activity.getLocalClassName().contains("AdActivity");
    }

    public void resetSessionStart() {
        sessionStart = -1;
    }
}
