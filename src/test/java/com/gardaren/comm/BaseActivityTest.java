package com.gardaren.comm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.gardaren.freeup.AppDriver;
import com.gardaren.freeup.main.DetailsActivity;
import com.gardaren.freeup.main.HomeActivity;
import com.gardaren.freeup.main.SplashActivity;
import com.mixedupapp.gardaren.R;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ads.BlockAdManager;
import app.ads.InterstitialAdManager;
import app.ads.InterstitialManager;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BaseActivityTest.ShadowMobclickAgent.class)
public class BaseActivityTest {

    /** Records what the app reports to Umeng. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static void onResume(Context context) {
            calls.add("resume " + context.getClass().getSimpleName());
        }

        @Implementation
        protected static void onPause(Context context) {
            calls.add("pause " + context.getClass().getSimpleName());
        }

        @Implementation
        protected static void onEvent(Context context, String event) {
            calls.add(event + " " + context.getClass().getSimpleName());
        }
    }

    /** J20: each screen reports its resume and pause, and the details screen its scan_result event. */
    @Test
    public void screensReportToAnalytics() {
        ShadowMobclickAgent.calls.clear();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, AppDriver.nextIntent()).setup();
        splash.pause();
        button(home.get(), R.string.device_details).performClick();
        home.pause();
        AppDriver.next(DetailsActivity.class);
        assertEquals(Arrays.asList("resume SplashActivity", "resume HomeActivity", "pause SplashActivity",
                "pause HomeActivity", "scan_result DetailsActivity", "resume DetailsActivity"),
                ShadowMobclickAgent.calls);
    }

    @After
    public void resetAds() {
        InterstitialAdManager.instance = null;
        InterstitialManager.instance = null;
        BlockAdManager.instance = null;
    }

    /** The button showing the given text. */
    private static View button(android.app.Activity activity, int text) {
        return find(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static View find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
