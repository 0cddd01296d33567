/*
 * Reaches the screen of one duplicate file the way a user does, from home through the cleaner, a
 * scan and the result list, and checks what that screen shows and does. openFile makes an
 * identical pair of the wanted extension and opens the second file's row. Each test then drives
 * the screen's buttons and reads the intents they start. tearDown removes the pair's folder after
 * every test.
 */
package com.rendavex.remover.main;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import app.bridedex.FileUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DupFileActivityTest {

    private final File dir = new File(AppDriver.storage(), "dup-file");

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(dir);
    }

    /** A document's screen shows name, size, path and its type's icon; opens, shares, and deletes its one file. */
    @Test
    public void showsOpensSharesAndDeletesItsFile() throws IOException {
        // The file comes from the screen's own Dup, so the test needs no path of its own.
        DupFileActivity screen = openFile(R.id.lv_scan_doc, "pdf");
        File file = screen.dupInfo.getFile();

        assertEquals(file.getName(), screen.binding.tvFileName.getText().toString());
        // 5000 bytes, the size openFile gave each file.
        assertEquals(FileUtils.formatBytes(5000), screen.binding.tvSize.getText().toString());
        assertEquals(file.getPath(), screen.binding.tvLocation.getText().toString());
        assertEquals(R.drawable.ic_document, shadowOf(screen.binding.imageHeader.getDrawable()).getCreatedFromResId());

        screen.binding.cardOpenApp.performClick();
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does.
        Intent open = AppDriver.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().getPath().endsWith(file.getName()));
        // Despite its id, this card shares the file: the wrapped intent is ACTION_SEND with the
        // file as its stream.
        screen.binding.cardExtractApk.performClick();
        Intent share = AppDriver.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(file.getName()));

        ((android.view.View) AppDriver.withText(screen, R.string.delete_file).getParent()).performClick();
        AppDriver.confirm();
        Intent done = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), done.getComponent().getClassName());
        // A count line, then the text: one file removed.
        assertEquals("1\nFile Removed", done.getStringExtra("info"));
        assertFalse(file.exists());
        // RESULT_OK is the answer the result list reacts to by dropping the row.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    /** An image's screen has Glide load the file itself as its preview. */
    @Test
    public void previewsAnImage() throws IOException {
        DupFileActivity screen = openFile(R.id.lv_scan_image, "jpg");
        ImageView header = screen.binding.imageHeader;
        // Glide keeps its request as the view's tag, and the wait ends once that request
        // completes.
        AppDriver.waitFor(() -> header.getTag() instanceof Request && ((Request) header.getTag()).isComplete());
        assertNotNull(header.getDrawable());
    }

    /** A video opens through the file provider, with the read grant the viewer needs. */
    @Test
    public void opensAVideoWithAContentUri() throws IOException {
        DupFileActivity screen = openFile(R.id.lv_scan_video, "mp4");
        screen.binding.cardOpenApp.performClick();
        Intent open = AppDriver.nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", open.getData().getScheme());
        assertEquals("video/*", open.getType());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Two identical files of the extension, scanned through the given button; opens the second row's screen. */
    DupFileActivity openFile(int button, String ext) throws IOException {
        // Same size and same last argument give an identical pair; row 0 is the group's header, so
        // row 2 is the pair's second file.
        AppDriver.file(dir, "a." + ext, 5000, 7);
        AppDriver.file(dir, "b." + ext, 5000, 7);
        DupFragmentTest.openCleaner().findViewById(button).performClick();
        DupResultActivity result = AppDriver.next(DupResultActivity.class);
        AppDriver.row(result.binding.rvResult, 2).performClick();
        return AppDriver.next(DupFileActivity.class);
    }
}
