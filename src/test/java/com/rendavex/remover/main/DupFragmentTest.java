/*
 * Checks the duplicate cleaner's scan buttons and its storage-permission handling, starting either
 * from home or from a cleaner started directly. Files go under one folder that tearDown removes.
 * openCleaner and answerPermissions are shared with the other duplicate tests: the first reaches
 * the cleaner with storage granted, and the second answers a permission request as the platform
 * would.
 */
package com.rendavex.remover.main;

import android.app.Activity;
import android.content.Intent;

import com.gardaren.freeup.AppDriver;
import com.gardaren.freeup.main.DuplicateCleanerActivity;
import com.gardaren.freeup.main.HomeActivity;
import com.mixedupapp.gardaren.R;
import com.rendavex.remover.comm.Dup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import app.bridedex.FileUtils;

import static com.gardaren.freeup.AppDriver.names;
import static com.gardaren.freeup.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DupFragmentTest {

    private final File dir = new File(AppDriver.storage(), "dup-scan");

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(dir);
    }

    /** From the app's start: each of the five scan buttons lists its identical pair as one group, first file kept. */
    @Test
    public void eachScanButtonListsItsIdenticalPair() throws IOException {
        // Per button: its extension and a size (images and documents over 3000 bytes, sampled).
        String[] exts = {"jpg", "mp3", "mp4", "pdf", "zip"};
        int[] sizes = {4000, 100, 200, 5000, 300};
        int[] buttons = {R.id.lv_scan_image, R.id.lv_scan_audio, R.id.lv_scan_video, R.id.lv_scan_doc, R.id.lv_scan_all_file};
        for (int i = 0; i < exts.length; i++) {
            // a and sub/b share size and last argument, so they form the pair; c has the same size
            // but a different last argument and must not join it.
            AppDriver.file(dir, "a." + exts[i], sizes[i], i + 1);
            AppDriver.file(dir, "sub/b." + exts[i], sizes[i], i + 1);
            AppDriver.file(dir, "c." + exts[i], sizes[i], i + 10);
        }
        DuplicateCleanerActivity cleaner = openCleaner();

        // All fifteen files exist at once, so three items per button also shows that each button
        // lists only its own extension.
        for (int i = 0; i < exts.length; i++) {
            cleaner.findViewById(buttons[i]).performClick();
            DupResultActivity result = AppDriver.next(DupResultActivity.class);
            ArrayList<Object> items = result.adapter.items;
            // One header plus two files; the extension is the failure message.
            assertEquals(exts[i], 3, items.size());
            // Item 0 is the group number as an Integer, not a Dup.
            assertEquals(1, items.get(0));
            // The first file is kept unchecked, and the second is checked for deletion.
            assertFalse(((Dup) items.get(1)).isChecked());
            assertTrue(((Dup) items.get(2)).isChecked());
            assertEquals(names("a." + exts[i], "b." + exts[i]), names(((Dup) items.get(1)).getFile().getName(),
                    ((Dup) items.get(2)).getFile().getName()));
            // Closes this result screen before the next button opens another.
            result.finish();
        }
    }

    /** Without the permission (the screen restored after a revoke): a denial toasts; a scan button pressed then scans once granted. */
    @Test
    public void aButtonPressedWithoutThePermissionScansOnceGranted() throws IOException {
        AppDriver.file(dir, "a.mp3", 100, 1);
        AppDriver.file(dir, "b.mp3", 100, 1);
        // Started directly, without grantStorage, so the cleaner has no storage permission.
        DuplicateCleanerActivity cleaner = Robolectric.setupActivity(DuplicateCleanerActivity.class);
        // -1 is PackageManager.PERMISSION_DENIED, and 0, below, is PERMISSION_GRANTED.
        answerPermissions(cleaner, -1);
        assertEquals(cleaner.getString(R.string.storage_permission), ShadowToast.getTextOfLatestToast());

        // Pressed while still denied; after the grant and the granted answer, the pending audio
        // scan runs and yields one group of three items.
        cleaner.findViewById(R.id.lv_scan_audio).performClick();
        AppDriver.grantStorage();
        answerPermissions(cleaner, 0);
        assertEquals(3, AppDriver.next(DupResultActivity.class).adapter.items.size());
    }

    /** Answers the latest permission request as the system's dialog does, with the given result for each. */
    static void answerPermissions(Activity activity, int result) {
        // The last request gives the permission names, and the intent it started is answered as
        // the system dialog's.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Intent dialog = shadowOf(activity).getNextStartedActivity();
        // One result per requested permission, all with the same value.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // These extras are the names and results the platform's permission dialog returns, which
        // the activity turns into its permission callback.
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /** Opens the duplicate remover from Home's button, storage granted. */
    static DuplicateCleanerActivity openCleaner() {
        AppDriver.grantStorage();
        HomeActivity home = AppDriver.startHome();
        withText(home, R.string.duplicate_remover).performClick();
        return AppDriver.next(DuplicateCleanerActivity.class);
    }
}
