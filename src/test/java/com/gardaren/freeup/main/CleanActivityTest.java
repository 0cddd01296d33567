/*
 * Checks the empty folder cleaner, which Home opens from a button. setUp makes a folder holding
 * one file the primary external storage and tearDown removes it and the SD card folder. Each test
 * builds folders, grants storage, starts Home and calls clean, which waits until the cleaner's
 * finished flag is set before the test reads its count, log and result intent.
 */
package com.gardaren.freeup.main;

import android.content.Intent;

import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;

import app.bridedex.FileUtils;

import static com.gardaren.freeup.AppDriver.withText;
import static com.gardaren.freeup.main.LargeFilesActivityTest.sdCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {

    /** The primary volume of these tests, holding one file so that it never empties itself. */
    private final File root = new File(AppDriver.storage(), "clean");

    @Before
    public void setUp() throws IOException {
        // Without this file the root would itself be an empty folder after the run.
        AppDriver.file(root, "keep.txt", 10, 1);
        // Storage-wide scans in the app now walk this folder instead of the real external storage.
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
    }

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(root);
        // The SD card folder comes from LargeFilesActivityTest.sdCard() and is cleared even when
        // the test did not use it.
        FileUtils.deleteRecursively(sdCard());
    }

    /** The empty folders of storage and SD card are deleted and logged, their count shown, then the result screen. */
    @Test
    @Config(shadows = LargeFilesActivityTest.SdCard.class)
    public void deletesTheEmptyFoldersOfStorageAndSdCard() throws IOException {
        File empty = new File(root, "empty");
        File onCard = new File(sdCard(), "old");
        // Both folders must be made first, or the later checks would pass on folders that never
        // existed.
        assertTrue(empty.mkdirs() && onCard.mkdirs());
        // A folder holding a file is not empty and must survive the run.
        File music = AppDriver.file(new File(root, "music"), "song.mp3", 10, 2).getParentFile();
        AppDriver.grantStorage();
        CleanActivity clean = clean(AppDriver.startHome());

        // The count is the number of deleted folders followed by the item_deleted text; here 2:
        // root/empty and the card's old.
        String count = "2" + clean.getString(R.string.item_deleted);
        assertEquals(count, clean.binding.textTotalDeleted.getText().toString());
        String log = clean.binding.textLog.getText().toString();
        // The log is passed as the failure message so a mismatch shows what was logged.
        assertTrue(log, log.contains(empty.getPath()) && log.contains(onCard.getPath()) && log.endsWith("Finished."));
        assertFalse(empty.exists() || onCard.exists());
        assertTrue(music.exists());
        Intent result = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(count, result.getStringExtra("info"));
        // With at least one folder deleted, the cleaner stays open behind the result screen.
        assertFalse(clean.isFinishing());
    }

    /** The deleted count and skips: nested empty folders each count; Android/data and LOST.DIR stay; a count of 0 closes the screen. */
    @Test
    public void countsNestedFoldersKeepsAppDataAndLostDirAndClosesOnNone() {
        // a/b/c counts three: deleting c leaves b empty, and then a, so with d the total is 4.
        assertTrue(new File(root, "a/b/c").mkdirs() && new File(root, "d").mkdirs());
        File appData = new File(root, "Android/data/com.other");
        File lost = new File(root, "LOST.DIR");
        assertTrue(appData.mkdirs() && lost.mkdirs());
        AppDriver.grantStorage();
        HomeActivity home = AppDriver.startHome();

        CleanActivity first = clean(home);
        assertEquals("4" + first.getString(R.string.item_deleted), first.binding.textTotalDeleted.getText().toString());
        assertFalse(new File(root, "a").exists() || new File(root, "d").exists());
        assertTrue(appData.exists() && lost.exists());
        assertFalse(first.isFinishing());
        // Consumes the first run's result intent before the second run starts.
        AppDriver.nextIntent();

        CleanActivity second = clean(home);
        // Nothing is left to delete, since Android/data and LOST.DIR are skipped, so the count is
        // 0.
        assertEquals("0" + second.getString(R.string.item_deleted), second.binding.textTotalDeleted.getText().toString());
        assertTrue(second.isFinishing());
    }

    /** Presses Home's Empty Folder Cleaner button and returns the cleaner once its run has finished. */
    private static CleanActivity clean(HomeActivity home) {
        withText(home, R.string.empty_folder_cleaner).performClick();
        CleanActivity clean = AppDriver.next(CleanActivity.class);
        // Blocks until the cleaner sets its finished flag, so the count and log are final when
        // read.
        AppDriver.waitFor(() -> clean.finished);
        return clean;
    }
}
