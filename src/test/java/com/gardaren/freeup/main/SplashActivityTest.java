package com.gardaren.freeup.main;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.gardaren.freeup.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.InterstitialAdManager;
import app.ads.InterstitialManager;
import app.cleanup.ui.SplashCallback;

import static com.gardaren.freeup.AppDriver.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Runs before and after each test so ad state one test sets, such as isLoading or a replaced
     * InterstitialManager, never reaches the next.
     */
    @Before
    @After
    public void resetAds() {
        AppDriver.resetAds();
    }

    /** Logo, title and subtitle come in, then (the ad having failed) home opens after 3 s and the splash closes. */
    @Test
    public void animatesThenOpensHomeAfterThreeSeconds() {
        // Read before setup, so the 3 s are measured from when the splash is created.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Setup alone must have made this splash the ad manager's callback.
        assertSame(splash, ((SplashCallback) InterstitialAdManager.getInstance().callback).activity);
        // The 20 ms slack covers homeOpenedAt polling in 10 ms steps, which finds the start up to
        // one step late.
        assertEquals(3000, homeOpenedAt() - start, 20);
        assertEquals(View.VISIBLE, splash.binding.imageIcon.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.textTitle.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.textSubtitle.getVisibility());
        assertTrue(splash.isFinishing());
    }

    /** Neither loaded nor failed at 3 s: it waits, rechecks 5 s later and goes home then. */
    @Test
    public void waitsFiveSecondsMoreWhenTheAdHasNotAnswered() {
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = startWithAdPending();
        assertEquals(8000, homeOpenedAt() - start, 20);
        assertTrue(splash.isFinishing());
    }

    /** An ad that fails while the splash waits opens home at once. */
    @Test
    public void adFailingDuringTheWaitOpensHomeAtOnce() {
        SplashActivity splash = startWithAdPending();
        // 4000 ms is past the 3 s check but before the 8 s recheck, so home can only come from
        // onFailed.
        AppDriver.idleFor(4000);
        // Calls the splash's callback directly, as the ad manager would on a failed load.
        new SplashCallback(splash).onFailed();
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** A loaded ad keeps the splash (no recheck) until it closes; home opens 100 ms after. */
    @Test
    public void loadedAdOpensHomeWhenClosed() {
        SplashActivity splash = startWithAdPending();
        SplashCallback callback = new SplashCallback(splash);
        callback.onLoaded();
        // 9000 ms passes the 8 s recheck; no started intent shows a loaded ad stops it.
        AppDriver.idleFor(9000);
        assertNull(started());
        callback.onClosed();
        AppDriver.idleFor(100);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The splash starts loading the Facebook interstitial (once) while it shows. */
    @Test
    public void preloadsTheInterstitial() {
        final int[] loads = {0};
        // Replaced before Home starts, so the splash's load call reaches this counter.
        InterstitialManager.instance = new InterstitialManager() {
            @Override
            public void loadAd() {
                loads[0]++;
            }
        };
        AppDriver.startHome();
        assertEquals(1, loads[0]);
    }

    /** Starts the splash while an earlier ad load is still out, so no answer comes by itself. */
    private static SplashActivity startWithAdPending() {
        // Set before setup, so the splash finds a load already out.
        InterstitialAdManager.getInstance().isLoading = true;
        return Robolectric.setupActivity(SplashActivity.class);
    }

    /** Runs the clock in small steps until the splash opens home; the time it did. */
    private static long homeOpenedAt() {
        // 1000 steps of 10 ms allow up to 10 s, past the 8 s recheck.
        for (int i = 0; i < 1000; i++) {
            AppDriver.idleFor(10);
            Intent next = started();
            if (next != null) {
                assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
                return SystemClock.uptimeMillis();
            }
        }
        throw new AssertionError("home never opened");
    }
}
