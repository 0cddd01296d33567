/*
 * Drives the result screen in two ways: through the empty-folder cleaner from the app's start, and
 * directly through Navigator.openNormalResult. It checks the title and text, the ad slot it loads,
 * and when the rate dialog comes. A stored clean_times count is reset before each test, and the
 * mediation singleton is put back after each one, because tests may swap it.
 */
package com.gardaren.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.gardaren.freeup.AppDriver;
import com.gardaren.freeup.main.CleanActivity;
import com.gardaren.freeup.main.HomeActivity;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ads.PrefsHelper;
import app.ads.ResultAdListener;
import app.bridedex.Navigator;
import app.mediation.AdSlot;
import app.mediation.MediationManager;

import static com.gardaren.freeup.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NormalResultActivityTest {

    private File emptyFolder;
    private File keep;
    /**
     * Keeps the real manager so that a test can wrap it and tearDown can restore it.
     */
    private final MediationManager mediation = MediationManager.getInstance();

    @Before
    public void setUp() {
        // The prefs helper is a process-wide singleton; each test starts from a fresh count.
        PrefsHelper.getInstance().putDefaultInt("clean_times", 0);
    }

    @After
    public void tearDown() {
        // Restores the shared instance, so a later test does not get this test's recording
        // subclass.
        MediationManager.instance = mediation;
        // Only the cleaner test sets these two files; the other tests leave them null.
        if (emptyFolder != null) {
            emptyFolder.delete();
            keep.delete();
        }
    }

    /** From the app's start: the cleaner's result slides in, asks for a rating, and keeps the screen when no ad fills. */
    @Test
    public void cleanerResultSlidesInAndAsksForARating() throws Exception {
        // A file keeps the storage root from being empty, as on a device.
        keep = AppDriver.file(AppDriver.storage(), "result-keep", 1, 0);
        // One empty folder gives the cleaner exactly one thing to delete, hence the expected "1"
        // in the result text.
        emptyFolder = new File(AppDriver.storage(), "result-empty");
        emptyFolder.mkdirs();
        AppDriver.grantStorage();
        List<AdSlot> asked = new ArrayList<>();
        // Records each slot requested and then passes it to the real manager, so the ad load still
        // runs as usual.
        MediationManager.instance = new MediationManager() {
            @Override
            public void load(AdSlot slot) {
                asked.add(slot);
                mediation.load(slot);
            }
        };
        HomeActivity home = AppDriver.startHome();
        withText(home, R.string.empty_folder_cleaner).performClick();
        AppDriver.next(CleanActivity.class);
        NormalResultActivity result = AppDriver.next(NormalResultActivity.class);

        assertEquals(result.getString(R.string.app_name), result.binding.titleBinding.toolbar.getTitle().toString());
        assertEquals("1" + result.getString(R.string.item_deleted), result.binding.resultText.getText().toString());
        assertEquals(View.INVISIBLE, result.binding.resultImage.getVisibility());
        // The result screen asks for exactly one slot, and the next lines check its key, container
        // and callback.
        assertEquals(1, asked.size());
        assertEquals("result_key", asked.get(0).getKeyName());
        assertSame(result.binding.adFrame, asked.get(0).getContainer());
        assertSame(result, ((ResultAdListener) asked.get(0).getCallback()).activity);
        // The image and text come in after the slide-in, so the test waits for them rather than
        // asserting at once.
        AppDriver.waitFor(() -> result.binding.resultImage.getVisibility() == View.VISIBLE);
        AppDriver.waitFor(() -> result.binding.resultText.getVisibility() == View.VISIBLE);
        AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Both networks failed (MediationManagerTest): ResultAdListener.onAdFailed leaves the frame empty, the card hidden.
        assertEquals(0, result.binding.adFrame.getChildCount());
        assertEquals(View.GONE, result.binding.adCardView.getVisibility());
        // An empty ad frame does not close the result screen.
        assertFalse(result.isFinishing());
    }

    /** The rate dialog comes the first two times, however it was closed; the third result shows the ad card at once. */
    @Test
    public void dismissalsCountAndTheThirdResultShowsTheAdCard() {
        NormalResultActivity first = open();
        assertEquals("Large Files", first.binding.titleBinding.toolbar.getTitle().toString());
        assertEquals("5 MB deleted", first.binding.resultText.getText().toString());
        // Cancelling is the first way of closing the dialog; the ad card shows once the dialog is
        // gone.
        ShadowDialog.getLatestDialog().cancel();
        AppDriver.idleFor(100);
        assertEquals(View.VISIBLE, first.binding.adCardView.getVisibility());

        NormalResultActivity second = open();
        // Two dialogs have been shown so far, which means this second result put up its own
        // dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing no is the second way of closing, and it is counted like the cancel.
        dialog.findViewById(R.id.tv_no).performClick();
        AppDriver.idleFor(100);
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, second.binding.adCardView.getVisibility());

        NormalResultActivity third = open();
        // The count stays at two, so the third result shows no dialog and goes straight to the ad
        // card.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, third.binding.adCardView.getVisibility());
    }

    /** Yes opens the app's market page and the rate dialog is not shown again. */
    @Test
    public void yesOpensTheMarketAndStopsAsking() {
        // The market intent for the app's own package, limited to the store's package.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mixedupapp.gardaren"))
                .setPackage("com.android.vending");
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.android.vending";
        store.activityInfo.name = "Store";
        // Registers an activity for the intent so that it resolves, as it would on a device with
        // the store installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);

        open();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent opened = AppDriver.nextIntent();
        assertNotNull(opened);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("com.android.vending", opened.getPackage());
        assertEquals(market.getData(), opened.getData());

        NormalResultActivity again = open();
        // Only the first dialog was ever shown, so after yes the rate dialog does not appear
        // again.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.VISIBLE, again.binding.adCardView.getVisibility());
    }

    /** Opens the result screen as the tools do and runs it past its slide-in. */
    private static NormalResultActivity open() {
        // A bare activity opens the result through Navigator with a title and an info text, the
        // same arguments the tools pass.
        Navigator.openNormalResult(Robolectric.setupActivity(Activity.class), "Large Files", "5 MB deleted");
        NormalResultActivity result = AppDriver.next(NormalResultActivity.class);
        AppDriver.waitFor(() -> result.binding.resultText.getVisibility() == View.VISIBLE);
        // The extra second lets the delayed dialog and the ad work run before the test checks
        // anything.
        AppDriver.idleFor(1000);
        return result;
    }
}
