/*
 * Opens the large-files screen through home under Robolectric and checks its scan, list, delete
 * and progress dialog against real files. Tests write files under a folder of the driver's storage
 * and, where the SdCard shadow is configured, on a second volume beside the primary one. tearDown
 * removes both and clears the kept card root, so no test sees another's files or card access.
 * openLargeFiles grants storage, opens the screen and waits out the scan, so the assertions after
 * it see a finished list.
 */
package com.gardaren.freeup.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import app.ads.LoadingDialog;
import app.ads.PrefsHelper;
import app.bridedex.FileUtils;

import static com.gardaren.freeup.AppDriver.confirm;
import static com.gardaren.freeup.AppDriver.row;
import static com.gardaren.freeup.AppDriver.text;
import static com.gardaren.freeup.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LargeFilesActivityTest {

    /**
     * Declared long, so products such as 20 * MIB are computed in long: 20 * 1,048,576 =
     * 20,971,520 bytes.
     */
    static final long MIB = 1024 * 1024;
    /**
     * A tree URI used as the folder picker's answer; the last test expects it to be kept
     * unchanged.
     */
    static final String CARD_ROOT = "content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A";

    private final File dir = new File(AppDriver.storage(), "large");

    @After
    public void tearDown() {
        // Removing the card folder and resetting sdCardUri lets the next test start with no card
        // files and no kept card root.
        FileUtils.deleteRecursively(dir);
        removeSdCard();
    }

    /** The 20 MiB filter: files over 20 MiB on both volumes show once each, largest first, fully bound. */
    @Test
    @Config(shadows = SdCard.class)
    public void listsTheFilesOver20MibOfEveryVolumeLargestFirst() throws IOException {
        // limit.pdf is exactly 20 MiB and must stay off the list, while over.bin, one byte larger,
        // appears, so the filter is strictly greater than 20 MiB.
        AppDriver.sparse(dir, "limit.pdf", 20 * MIB);
        AppDriver.file(dir, "small.mp4", 1000, 1);
        File over = AppDriver.sparse(dir, "over.bin", 20 * MIB + 1);
        // This file sits two folders deep and the movie sits on the card, so they are listed only
        // if the scan descends into subfolders and covers both volumes.
        File zip = AppDriver.sparse(new File(dir, "deep/er"), "backup.zip", 30 * MIB);
        File movie = AppDriver.sparse(sdCard(), "movie.mp4", 50 * MIB);
        File clip = AppDriver.sparse(dir, "clip.mkv", 25 * MIB);
        LargeFilesActivity activity = openLargeFiles();

        RecyclerView list = activity.binding.recyclerFiles;
        assertEquals(4, list.getAdapter().getItemCount());
        // Largest first: 50, 30 and 25 MiB, then 20 MiB + 1; the item count of four shows that no
        // file appears twice.
        File[] order = {movie, zip, clip, over};
        // The mp4 and the mkv share the video icon, and the bin file gets the fallback icon.
        int[] icons = {R.drawable.ic_video, R.drawable.ic_zip, R.drawable.ic_video, R.drawable.ic_others};
        for (int i = 0; i < 4; i++) {
            View row = row(list, i);
            assertEquals(order[i].getName(), text(row, R.id.tv_title));
            assertEquals(FileUtils.formatBytes(order[i].length()), text(row, R.id.tv_size));
            assertEquals(FileUtils.formatTimestamp(order[i].lastModified()), text(row, R.id.tv_time));
            // The drawable shadow records the resource id the drawable was loaded from, and that
            // id identifies the icon.
            assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.im_header)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(View.GONE, activity.binding.imageEmpty.getVisibility());
    }

    /** With no file over 20 MiB the list shows its empty image. */
    @Test
    public void showsTheEmptyImageWhenNoFileIsLarge() {
        LargeFilesActivity activity = openLargeFiles();
        assertEquals(0, activity.binding.recyclerFiles.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.imageEmpty.getVisibility());
    }

    /**
     * The last row's delete button shows the word Delete on its square; a tap on that word asks
     * first, deletes that row's file, drops the row and shows the size freed.
     */
    @Test
    public void deletesTheFileOfItsRow() throws IOException {
        // Sizes run from 21 to 24 MiB, so row 3, the last, holds f1.bin at 21 MiB.
        for (int i = 1; i <= 4; i++) {
            AppDriver.sparse(dir, "f" + i + ".bin", (20 + i) * MIB);
        }
        LargeFilesActivity activity = openLargeFiles();
        RecyclerView list = activity.binding.recyclerFiles;

        View row = row(list, 3);
        View button = row.findViewById(R.id.im_delete);
        // The word is the second child of the frame it shares with the delete button.
        TextView word = (TextView) ((ViewGroup) button.getParent()).getChildAt(1);
        assertEquals(activity.getString(R.string.delete), word.getText().toString());
        // The word's and the button's positions are both relative to that frame, and the word's
        // centre must fall inside the button's padded area.
        float centerX = (word.getLeft() + word.getRight()) / 2f;
        float centerY = (word.getTop() + word.getBottom()) / 2f;
        assertTrue(centerX > button.getLeft() + button.getPaddingLeft() && centerX < button.getRight() - button.getPaddingRight()
                && centerY > button.getTop() + button.getPaddingTop() && centerY < button.getBottom() - button.getPaddingBottom());
        int[] rowAt = new int[2];
        int[] frameAt = new int[2];
        row.getLocationInWindow(rowAt);
        ((View) button.getParent()).getLocationInWindow(frameAt);
        // The tap goes to the row, so adding the frame's window offset from the row turns the
        // word's centre into row coordinates.
        float x = frameAt[0] - rowAt[0] + centerX;
        float y = frameAt[1] - rowAt[1] + centerY;
        // A down at 0 ms and an up at 10 ms at one point form a tap, which the row routes to
        // whatever lies under the word; nothing is deleted until confirm.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(4, dir.list().length);
        confirm();

        Intent result = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), result.getComponent().getClassName());
        // The freed size, f1.bin's 21 MiB, followed by the deleted string.
        assertEquals(FileUtils.formatBytes(21 * MIB) + activity.getString(R.string.deleted), result.getStringExtra("info"));
        assertFalse(new File(dir, "f1.bin").exists());
        assertEquals(3, dir.list().length);
        assertEquals(3, list.getAdapter().getItemCount());
        // The last of the three remaining rows is now f2.bin, at 22 MiB.
        assertEquals("f2.bin", text(row(list, 2), R.id.tv_title));
    }

    /** The progress dialog shows while the scan runs and while a file is deleted, and closes after each; it animates only while shown. */
    @Test
    public void showsTheProgressDialogWhileScanningAndDeleting() throws IOException {
        ShadowChoreographer.setPaused(true);
        AppDriver.sparse(dir, "f.bin", 21 * MIB);
        LargeFilesActivity activity = openLargeFiles();
        // openLargeFiles has already waited out the scan, so this latest dialog is the scan's
        // dialog, now closed.
        LoadingDialog scanning = (LoadingDialog) ShadowDialog.getLatestDialog();
        AppDriver.idleFor(300);
        // A closed dialog may never have built its animator set, hence the null check.
        assertFalse(scanning.animatorSet != null && scanning.animatorSet.isRunning());

        row(activity.binding.recyclerFiles, 0).findViewById(R.id.im_delete).performClick();
        confirm();
        AppDriver.nextIntent();
        // Exactly two LoadingDialogs were ever shown, one for the scan and one for the delete, and
        // neither may still be showing.
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog) {
                shown++;
                assertFalse(dialog.isShowing());
            }
        }
        assertEquals(2, shown);

        activity.showProgress();
        // Kept in a local because the tests expect the field to be null once the dialog is
        // dismissed.
        LoadingDialog dialog = activity.progressDialog;
        AppDriver.idleFor(300);
        assertTrue(dialog.animatorSet.isRunning() && dialog.pathAnimator.isRunning());
        activity.dismissProgress();
        assertFalse(dialog.animatorSet.isRunning() || dialog.pathAnimator.isRunning());
    }

    /** A folder that can't be listed is still deleted, and its delete does not crash. */
    @Test
    public void deletesAFolderThatCannotBeListed() {
        // With listFiles returning null, the folder's contents can't be read, while mkdirs still
        // makes a real, empty folder.
        File folder = new File(dir, "unlisted") {
            @Override
            public File[] listFiles() {
                return null;
            }
        };
        folder.mkdirs();
        // This object itself is passed, so its own listFiles runs inside deleteRecursively.
        assertTrue(FileUtils.deleteRecursively(folder));
        assertFalse(folder.exists());
    }

    /** With an SD card and no access yet, a delete asks for the card, keeps the picked card root, then deletes. */
    @Test
    @Config(shadows = SdCard.class)
    public void deletesAfterTheSdCardRootIsPicked() throws IOException {
        // tearDown has reset sdCardUri, so the app starts with no card access.
        File movie = AppDriver.sparse(sdCard(), "movie.mp4", 50 * MIB);
        LargeFilesActivity activity = openLargeFiles();
        row(activity.binding.recyclerFiles, 0).findViewById(R.id.im_delete).performClick();
        // This confirm accepts the delete; the one inside pickerAfterGrant accepts the access
        // request, and the file stays until the picker answers.
        confirm();
        Intent picker = pickerAfterGrant();
        assertTrue(movie.exists());

        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, pick(CARD_ROOT));
        assertEquals(CARD_ROOT, PrefsHelper.getInstance().getDefaultString("sdCardUri", ""));
        assertEquals(NormalResultActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        assertFalse(movie.exists());
    }

    /** A second storage volume, the SD card, beside the primary one, as the host's external files dirs. */
    @Implements(className = "android.app.ContextImpl")
    public static class SdCard extends ShadowContextImpl {
        @Implementation
        protected File[] getExternalFilesDirs(String type) {
            // The card's files folder follows the platform's path; a null type gives the package
            // folder itself. The primary volume comes first in the returned array.
            File second = new File(sdCard(), "Android/data/com.mixedupapp.gardaren/" + (type == null ? "" : type));
            second.mkdirs();
            return new File[]{getExternalFilesDir(type), second};
        }
    }

    /** The SD card's root, beside the primary volume; naming it leaves the host's storage as it is. */
    static File sdCard() {
        // A sibling of the EXTERNAL_STORAGE folder, so the card's files sit outside primary
        // storage.
        return new File(new File(System.getenv("EXTERNAL_STORAGE")).getParentFile(), "sd");
    }

    /** Deletes the SD card's files and forgets the card root the app kept. */
    static void removeSdCard() {
        FileUtils.deleteRecursively(sdCard());
        PrefsHelper.getInstance().putDefaultString("sdCardUri", "");
    }

    static LargeFilesActivity openLargeFiles() {
        AppDriver.grantStorage();
        HomeActivity home = AppDriver.startHome();
        withText(home, R.string.large_files).performClick();
        LargeFilesActivity activity = AppDriver.next(LargeFilesActivity.class);
        // Waits until the dialog field is null, which the tests treat as the end of the scan.
        AppDriver.waitFor(() -> activity.progressDialog == null);
        return activity;
    }

    /** Grants the SD card access the storage-permission dialog asks for, and returns the folder picker it opens. */
    static Intent pickerAfterGrant() {
        // Accepts the access dialog; the app must then open the system's document-tree picker.
        confirm();
        Intent picker = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        return picker;
    }

    /** What the folder picker returns for a picked tree. */
    static Intent pick(String tree) {
        // Read, write and persistable grants, as a tree pick returns them.
        return new Intent().setData(Uri.parse(tree)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
    }
}
