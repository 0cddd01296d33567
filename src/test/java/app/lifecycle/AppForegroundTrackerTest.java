/*
 * Robolectric tests for when InterstitialManager loads again, both after a return to the
 * foreground and after a loaded ad goes stale. The first test swaps the shared instance for a stub
 * that counts loads, then drives HomeActivity through stop and restart, moving CApplication's
 * sessionStart back to stand for time away. The second test makes the real manager's loaded ad
 * look more than three hours old. resetAds runs after each test, since both tests change the
 * shared manager.
 */
package app.lifecycle;

import com.gardaren.freeup.AppDriver;
import com.gardaren.freeup.CApplication;
import com.gardaren.freeup.main.HomeActivity;
import com.gardaren.freeup.main.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.InterstitialManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppForegroundTrackerTest {

    @After
    public void resetAds() {
        AppDriver.resetAds();
    }

    /** Coming back to the foreground loads the interstitial again, but only after more than 10 s away. */
    @Test
    public void reloadsTheInterstitialAfterTenSecondsInTheBackground() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, AppDriver.nextIntent()).setup();
        splash.pause().stop().destroy();
        final int[] loads = {0};
        InterstitialManager.instance = new InterstitialManager() {
            @Override
            public void loadAd() {
                loads[0]++;
            }
        };

        // A quick stop and return, far shorter than 10 s, must load nothing.
        home.pause().stop();
        home.restart().resume();
        assertEquals(0, loads[0]);

        home.pause().stop();
        // Moving sessionStart 11 s into the past makes the time away exceed the 10 s limit without
        // waiting.
        CApplication.getInstance().sessionStart -= 11000;
        home.restart().resume();
        assertEquals(1, loads[0]);
    }

    /** An ad loaded over three hours ago is dropped, and a new one is asked for and answers. */
    @Test
    public void loadsANewAdOnceTheLoadedOneIsStale() {
        AppDriver.startHome();
        InterstitialManager manager = InterstitialManager.getInstance();
        com.facebook.ads.InterstitialAd stale = manager.interstitialAd;
        manager.loaded = true;
        // 3 * 60 * 60 * 1000 is 10,800,000 ms; subtracting one more ms puts the load just past
        // three hours.
        manager.lastLoadTime = System.currentTimeMillis() - 3 * 60 * 60 * 1000 - 1;

        manager.loadAd();
        assertNotSame(stale, manager.interstitialAd);
        assertTrue(manager.loading);
        // Running the looper for 10 lets the new request answer, and that answer clears loading.
        AppDriver.idleFor(10);
        assertFalse(manager.loading);
    }
}
