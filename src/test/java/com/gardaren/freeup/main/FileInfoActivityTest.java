/*
 * Checks the file details screen reached from a row of the large files list: its texts, open,
 * share and delete, and a delete on the SD card. Files are made sparse under a folder of
 * AppDriver.storage(), or on the SD card, and LargeFilesActivityTest helpers open the list and
 * build folder picker results. MediaStore stands in for the system media provider so that opening
 * an audio file can be traced to a content URI. tearDown removes the folder and the SD card.
 */
package com.gardaren.freeup.main;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

import app.ads.PrefsHelper;
import app.bridedex.FileUtils;

import static com.gardaren.freeup.AppDriver.confirm;
import static com.gardaren.freeup.AppDriver.row;
import static com.gardaren.freeup.AppDriver.text;
import static com.gardaren.freeup.main.LargeFilesActivityTest.CARD_ROOT;
import static com.gardaren.freeup.main.LargeFilesActivityTest.MIB;
import static com.gardaren.freeup.main.LargeFilesActivityTest.openLargeFiles;
import static com.gardaren.freeup.main.LargeFilesActivityTest.pick;
import static com.gardaren.freeup.main.LargeFilesActivityTest.removeSdCard;
import static com.gardaren.freeup.main.LargeFilesActivityTest.sdCard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FileInfoActivityTest {

    private final File dir = new File(AppDriver.storage(), "info");

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(dir);
        removeSdCard();
    }

    /** The second row opens its file's details; open and share hand the file on; delete returns RESULT_OK, the list drops the row. */
    @Test
    public void showsOpensSharesAndDeletesTheFileOfItsRow() throws IOException {
        // Two files above the list's size threshold; row 0 is backup.zip and row 1 is movie.mp4,
        // as the checks after the delete confirm.
        AppDriver.sparse(dir, "backup.zip", 50 * MIB);
        File movie = AppDriver.sparse(dir, "movie.mp4", 21 * MIB);
        LargeFilesActivity list = openLargeFiles();
        row(list.binding.recyclerFiles, 1).performClick();
        FileInfoActivity info = AppDriver.next(FileInfoActivity.class);

        assertEquals("movie.mp4", info.binding.textFileName.getText().toString());
        assertEquals(FileUtils.formatBytes(21 * MIB), info.binding.textSize.getText().toString());
        assertEquals(FileUtils.formatTimestamp(movie.lastModified()), info.binding.textTime.getText().toString());
        assertEquals(movie.getAbsolutePath(), info.binding.textLocation.getText().toString());
        // The header icon is picked by file type; getCreatedFromResId tells which drawable
        // resource it came from.
        assertEquals(R.drawable.ic_video, shadowOf(info.binding.imageHeader.getDrawable()).getCreatedFromResId());

        info.findViewById(R.id.cv_open_app).performClick();
        Intent open = AppDriver.nextIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("video/mp4", open.getType());
        assertEquals(FileUtils.getUriForFile(movie), open.getData());
        // On this screen the card with this id shares the file; the send intent travels inside a
        // chooser.
        info.findViewById(R.id.cv_extract_apk).performClick();
        Intent send = AppDriver.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(FileUtils.getUriForFile(movie), send.getParcelableExtra(Intent.EXTRA_STREAM));

        info.findViewById(R.id.cv_delete_apk).performClick();
        // The click alone only asks for confirmation, so the file is still there.
        assertTrue(movie.exists());
        confirm();
        Intent result = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), result.getComponent().getClassName());
        // The result screen gets the freed size followed by the deleted text.
        assertEquals(FileUtils.formatBytes(21 * MIB) + info.getString(R.string.deleted), result.getStringExtra("info"));
        assertFalse(movie.exists());
        assertTrue(info.isFinishing());
        // The info screen's result and data go back to the list, which then drops the row of the
        // deleted file.
        shadowOf(list).receiveResult(info.getIntent(), shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals(1, list.binding.recyclerFiles.getAdapter().getItemCount());
        assertEquals("backup.zip", text(row(list.binding.recyclerFiles, 0), R.id.tv_title));
    }

    /** An audio file the media store holds opens by its URI in the audio table. */
    @Test
    public void opensAnAudioFileByItsMediaStoreUri() throws IOException {
        File song = AppDriver.sparse(dir, "song.mp3", 21 * MIB);
        // Registers MediaStore under the authority "media", so the app's media queries reach it.
        Robolectric.setupContentProvider(MediaStore.class, "media");
        row(openLargeFiles().binding.recyclerFiles, 0).performClick();
        AppDriver.next(FileInfoActivity.class).findViewById(R.id.cv_open_app).performClick();
        Intent open = AppDriver.nextIntent();
        // The query's first selection argument is the absolute path of the opened file.
        assertEquals(song.getAbsolutePath(), MediaStore.path);
        // The id from MediaStore, 7, is appended to the audio table's URI.
        assertEquals(Uri.withAppendedPath(android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "7"), open.getData());
    }

    /** A media store that holds every path it is asked for, as row 7 of each table (media type 2, audio). */
    public static class MediaStore extends ContentProvider {
        /**
         * Static so the test can read what the provider instance saw; it holds the first argument
         * of the latest query.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            path = args[0];
            MatrixCursor cursor = new MatrixCursor(projection);
            // A one-column projection gets only the id; any other gets the id and the media type,
            // so the projection is expected to have at most two columns.
            cursor.addRow(projection.length == 1 ? new Object[]{7} : new Object[]{7, 2});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The folder picker's result: only the SD card's root is kept; another folder, the primary volume or no data clear it and toast. */
    @Test
    @Config(shadows = LargeFilesActivityTest.SdCard.class)
    public void keepsOnlyTheSdCardRootFromTheFolderPicker() throws IOException {
        // The file sits on the SD card, so deleting it needs the folder picker's grant first.
        File movie = AppDriver.sparse(sdCard(), "movie.mp4", 50 * MIB);
        row(openLargeFiles().binding.recyclerFiles, 0).performClick();
        FileInfoActivity info = AppDriver.next(FileInfoActivity.class);
        info.findViewById(R.id.cv_delete_apk).performClick();
        confirm();
        // The picker intent the screen started for result, needed to route each answer below back
        // to it.
        Intent picker = LargeFilesActivityTest.pickerAfterGrant();

        // A tree URI of the primary volume's root, which must be refused like any other wrong
        // folder.
        String primary = "content://com.android.externalstorage.documents/tree/primary%3A";
        // Three wrong answers: a folder on the card, the primary volume, and no data at all.
        for (Intent wrong : new Intent[]{pick(CARD_ROOT + "DCIM"), pick(primary), null}) {
            // A stale value is stored first, so the check below shows it was cleared rather than
            // never set.
            PrefsHelper.getInstance().putDefaultString("sdCardUri", "stale");
            ShadowToast.reset();
            shadowOf(info).receiveResult(picker, Activity.RESULT_OK, wrong);
            assertEquals("Please Select Right SD Card.", ShadowToast.getTextOfLatestToast());
            assertEquals("", PrefsHelper.getInstance().getDefaultString("sdCardUri", ""));
            assertTrue(movie.exists());
        }

        // The card's root is stored as the grant and the pending delete goes ahead.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, pick(CARD_ROOT));
        assertEquals(CARD_ROOT, PrefsHelper.getInstance().getDefaultString("sdCardUri", ""));
        assertEquals(NormalResultActivity.class.getName(), AppDriver.nextIntent().getComponent().getClassName());
        assertFalse(movie.exists());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
    }
}
