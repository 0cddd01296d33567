/*
 * Checks the duplicate result list built from a scan of two identical image pairs: group
 * numbering, which files start checked, the size shown for the checked files, deleting them, and
 * dropping a row whose file was deleted on its own screen. openImageResults builds the files and
 * opens the list through the cleaner; checkBox and file read one row's view, or its Dup, by
 * position.
 */
package com.rendavex.remover.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.gardaren.comm.NormalResultActivity;
import com.gardaren.freeup.AppDriver;
import com.mixedupapp.gardaren.R;
import com.rendavex.remover.comm.Dup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;

import app.bridedex.FileUtils;

import static com.gardaren.freeup.AppDriver.confirm;
import static com.gardaren.freeup.AppDriver.row;
import static com.gardaren.freeup.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DupResultActivityTest {

    private final File dir = new File(AppDriver.storage(), "dup-result");

    @After
    public void tearDown() {
        FileUtils.deleteRecursively(dir);
    }

    /** Two numbered groups, first of each unchecked; the size follows the checks; delete removes only checked files. */
    @Test
    public void deletesTheCheckedFilesOfNumberedGroups() throws IOException {
        // Six items: a header, the jpg pair, a header, the png pair.
        DupResultActivity result = openImageResults();
        RecyclerView list = result.binding.rvResult;

        assertEquals(6, list.getAdapter().getItemCount());
        // The headers at positions 0 and 3 number the groups 1 and 2.
        assertEquals("\u300A 1 \u300B", text(row(list, 0), R.id.tv_title));
        assertEquals("\u300A 2 \u300B", text(row(list, 3), R.id.tv_title));
        assertFalse(checkBox(list, 1).isChecked());
        assertTrue(checkBox(list, 2).isChecked());
        assertFalse(checkBox(list, 4).isChecked());
        // The checked rows 2 and 5 are a jpg and a png: 4000 + 100 bytes.
        assertEquals(FileUtils.formatBytes(4000 + 100), result.binding.tvDeleteSize.getText().toString());

        // Unchecking row 5 drops its 100 bytes, leaving 4000.
        checkBox(list, 5).performClick();
        assertEquals(FileUtils.formatBytes(4000), result.binding.tvDeleteSize.getText().toString());

        // Deletes after confirm: only row 2's file goes, so the count line reads 1.
        result.binding.cardOption.performClick();
        confirm();
        Intent done = AppDriver.nextIntent();
        assertEquals(NormalResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("1\nFile Removed", done.getStringExtra("info"));
        assertFalse(file(list, 2).exists());
        // The unchecked rows' files remain, including row 5, which was unchecked above.
        assertTrue(file(list, 1).exists() && file(list, 4).exists() && file(list, 5).exists());
        assertTrue(result.isFinishing());
    }

    /** A row opens its file's screen; RESULT_OK from it drops that row and its size. */
    @Test
    public void aRowDeletedOnItsScreenLeavesTheList() throws IOException {
        DupResultActivity result = openImageResults();
        RecyclerView list = result.binding.rvResult;
        File second = file(list, 5);

        // Row 2 opens its file's screen, with that row's Dup as the info extra.
        row(list, 2).performClick();
        Intent open = AppDriver.nextIntent();
        assertEquals(DupFileActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(file(list, 2), ((Dup) open.getSerializableExtra("info")).getFile());
        // Answers with RESULT_OK and no data, as the file screen does after a delete.
        shadowOf(result).receiveResult(open, Activity.RESULT_OK, null);

        // The clock is advanced before checking, so the list update has time to run.
        AppDriver.idleFor(100);
        assertEquals(5, list.getAdapter().getItemCount());
        // Row 5's file moves up to position 4, and only its 100 bytes stay in the size.
        assertEquals(second, file(list, 4));
        assertEquals(FileUtils.formatBytes(100), result.binding.tvDeleteSize.getText().toString());
    }

    /** Storage holding a jpg pair (sampled, 4000 bytes) and a png pair, opened through the images scan button. */
    DupResultActivity openImageResults() throws IOException {
        // The same last argument within each pair makes the pair identical; the two pairs differ
        // in size and in that argument.
        AppDriver.file(dir, "a.jpg", 4000, 1);
        AppDriver.file(dir, "b.jpg", 4000, 1);
        AppDriver.file(dir, "a.png", 100, 2);
        AppDriver.file(dir, "b.png", 100, 2);
        DupFragmentTest.openCleaner().findViewById(R.id.lv_scan_image).performClick();
        return AppDriver.next(DupResultActivity.class);
    }

    static CheckBox checkBox(RecyclerView list, int position) {
        return (CheckBox) row(list, position).findViewById(R.id.checked);
    }

    static File file(RecyclerView list, int position) {
        // Reads the adapter's items, not the views; the list's context is the result activity,
        // which holds the adapter.
        return ((Dup) ((DupResultActivity) list.getContext()).adapter.items.get(position)).getFile();
    }
}
