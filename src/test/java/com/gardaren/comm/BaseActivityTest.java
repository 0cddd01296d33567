/*
 * Checks the order of the analytics calls the screens make, as recorded by ShadowMobclickAgent.
 * The test opens splash, then home, then details, and compares the whole recorded sequence. The ad
 * singletons are dropped after the test.
 */
package com.gardaren.comm;

import com.gardaren.freeup.AppDriver;
import com.gardaren.freeup.ShadowMobclickAgent;
import com.gardaren.freeup.main.DetailsActivity;
import com.gardaren.freeup.main.HomeActivity;
import com.gardaren.freeup.main.SplashActivity;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static com.gardaren.freeup.AppDriver.withText;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMobclickAgent.class)
public class BaseActivityTest {

    /** Each screen reports its resume and pause, and the details screen its scan_result event. */
    @Test
    public void screensReportToAnalytics() {
        // calls is a static list, so it has to be emptied first or it would hold other tests'
        // records.
        ShadowMobclickAgent.calls.clear();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Home is built from the intent the splash screen asked for, just as the app would open
        // it.
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, AppDriver.nextIntent()).setup();
        splash.pause();
        withText(home.get(), R.string.device_details).performClick();
        home.pause();
        // The expected list has scan_result before the details screen's resume, so the event is
        // sent before resume runs.
        AppDriver.next(DetailsActivity.class);
        assertEquals(Arrays.asList("resume SplashActivity", "resume HomeActivity", "pause SplashActivity",
                "pause HomeActivity", "scan_result DetailsActivity", "resume DetailsActivity"),
                ShadowMobclickAgent.calls);
    }

    /**
     * Drops the ad managers' singletons so that no ad state reaches the next test.
     */
    @After
    public void resetAds() {
        AppDriver.resetAds();
    }
}
