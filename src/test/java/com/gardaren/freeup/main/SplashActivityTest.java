package com.gardaren.freeup.main;

import android.content.Intent;
import android.view.View;

import com.gardaren.freeup.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.InterstitialAdManager;
import app.cleanup.ui.SplashCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    @After
    public void resetAds() {
        InterstitialAdManager.instance = null;
    }

    /** J1: logo, title and subtitle come in, then (the ad having failed) home opens after 3 s and the splash closes. */
    @Test
    public void animatesThenOpensHomeAfterThreeSeconds() {
        long t0 = android.os.SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        System.out.println("PROBE after setup " + (android.os.SystemClock.uptimeMillis() - t0) + " " + started());
        for (int i = 0; i < 300; i++) { AppDriver.idleFor(10); Intent x = started(); if (x != null) System.out.println("PROBE home at " + (android.os.SystemClock.uptimeMillis() - t0)); }
        AppDriver.idleFor(2900);
        assertNull(started());
        AppDriver.idleFor(100);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(View.VISIBLE, splash.binding.imageIcon.getVisibility());
        assertEquals(View.VISIBLE, splash.binding.textTitle.getVisibility());
        assertEquals(1f, splash.binding.textSubtitle.getAlpha(), 0.01f);
        assertTrue(splash.isFinishing());
    }

    /** Neither loaded nor failed at 3 s: it waits, rechecks 5 s later and goes home then. */
    @Test
    public void waitsFiveSecondsMoreWhenTheAdHasNotAnswered() {
        SplashActivity splash = startWithAdPending();
        AppDriver.idleFor(7900);
        assertNull(started());
        assertFalse(splash.isFinishing());
        AppDriver.idleFor(200);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
    }

    /** An ad that fails while the splash waits opens home at once. */
    @Test
    public void adFailingDuringTheWaitOpensHomeAtOnce() {
        SplashActivity splash = startWithAdPending();
        AppDriver.idleFor(4000);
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
        AppDriver.idleFor(9000);
        assertNull(started());
        callback.onClosed();
        AppDriver.idleFor(100);
        assertEquals(HomeActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Starts the splash while an earlier ad load is still out, so no answer comes by itself. */
    private static SplashActivity startWithAdPending() {
        InterstitialAdManager.getInstance().isLoading = true;
        return Robolectric.setupActivity(SplashActivity.class);
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
