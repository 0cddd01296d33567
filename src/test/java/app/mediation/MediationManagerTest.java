/*
 * Robolectric tests of the native ad fallback chain, run once through its public entry and once
 * through SlotLoader directly. The first test calls AdManager.showAd with the registered result
 * unit and steps the main looper one task at a time until the callback hears something, then
 * checks that an unknown key fails at once. The second test builds a SlotLoader by hand over
 * Network stubs that answer inside loadAd, so the whole chain runs within one call. heard records,
 * in order, every call the slot's callback receives.
 */
package app.mediation;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import com.wifi.adsdk.consts.WiFiADModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.ads.AdManager;
import app.ads.callback.AdCallback;
import app.ads.nativead.client.NativeAdClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MediationManagerTest {

    private final List<String> heard = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdLoaded() {
            heard.add("loaded");
        }

        @Override
        public void onAdFailed() {
            heard.add("failed");
        }

        @Override
        public void onAdClicked() {
            heard.add("clicked");
        }
    };

    /** The result unit's networks are asked one after another; onAdFailed comes once, after the last; an unknown key fails at once. */
    @Test
    public void failsOnceAfterEveryNetworkOfTheUnitWasAsked() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Draining pending tasks first keeps startup work from being counted as a network answer.
        looper.idle();
        // The unit CApplication registered through AdManager.init: one Facebook placement, then one AdMob unit.
        AdManager.getInstance().showAd(context, new FrameLayout(context), "result_key",
                WiFiADModel.AD_MODEL_LIGHT_MIDDLE, false, callback);
        int answers = 0;
        while (heard.isEmpty()) {
            // If the looper goes idle while nothing has been heard, the chain has stalled, and the
            // test fails here instead of looping forever.
            assertFalse("a network was not asked", looper.isIdle());
            looper.runOneTask();
            answers++;
        }
        // Two tasks for two tries: the Facebook placement's failure, then the AdMob unit's
        // failure.
        assertEquals(2, answers);
        looper.idle();
        // Idling again checks that no later task adds a second failed.
        assertEquals("[failed]", heard.toString());

        heard.clear();
        AdManager.getInstance().showAd(context, new FrameLayout(context), "no_such_key", null, false, callback);
        // No looper step is needed: with no tries, next fails at once inside showAd.
        assertEquals("[failed]", heard.toString());
    }

    /** A failure moves on to the next try in order; a fill stops there and reaches the slot's callback, as clicks do. */
    @Test
    public void aFillStopsTheFallback() {
        AdSlot slot = new AdSlot(RuntimeEnvironment.getApplication());
        slot.setCallback(callback);
        SlotLoader loader = new SlotLoader(slot);
        List<String> asked = new ArrayList<>();
        loader.addTry(new Network(asked, false), "fb1");
        loader.addTry(new Network(asked, true), "fb2");
        loader.addTry(new Network(asked, true), "admob");
        // Trace: fb1 fails, so next asks fb2, which fills and then clicks. The admob try is never
        // asked, so asked stops at two entries.
        loader.next();
        assertEquals("[fb1, fb2]", asked.toString());
        assertEquals("[loaded, clicked]", heard.toString());
    }

    /** One network that fails, or fills and is then clicked, at once. */
    private static class Network implements NativeAdClient {
        private final List<String> asked;
        private final boolean fills;
        private app.ads.AdSlot slot;

        Network(List<String> asked, boolean fills) {
            this.asked = asked;
            this.fills = fills;
        }

        @Override
        public void setSlot(app.ads.AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void loadAd() {
            asked.add(slot.getPlacementId());
            if (fills) {
                // The listener is the SlotLoader, which passes both calls on to the slot's
                // callback.
                slot.getListener().onAdLoaded();
                slot.getListener().onAdClicked();
            } else {
                slot.getListener().onAdFailed();
            }
        }
    }
}
