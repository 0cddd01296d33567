/*
 * Removes empty folders below a root on a background thread and shows a live log. startClean
 * resets the log and path, then starts CleanScanRunnable with a MessageHandler. cleanEmptyFolders
 * recurses, deletes directories that list no entries, appends each deleted or failed path to the
 * log, and sends message 0 after each check. On the handler's thread, updateProgress copies
 * currentPath and the log into the views, and once the log ends with "Finished." it calls
 * showResult once. A back press sets cancelled, which the recursion checks between subfolders.
 */
package com.gardaren.freeup.main;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.View;

import app.bridedex.FileUtils;
import app.bridedex.Navigator;
import app.cleanup.ui.CleanScanRunnable;
import app.cleanup.ui.CleanScrollRunnable;
import app.databinding.ScanLogBaseBinding;

import com.gardaren.comm.BaseActivity;
import com.mixedupapp.gardaren.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeSet;

public class CleanActivity extends BaseActivity<ScanLogBaseBinding> {
    /**
     * Shared between the scanning thread and the UI thread. cleanEmptyFolders replaces the whole
     * buffer after each level, so readers must fetch the field again instead of keeping the old
     * buffer.
     */
    public StringBuffer log = new StringBuffer();
    public String currentPath = "";
    public boolean finished = false;
    /**
     * volatile so the scan thread sees a cancel from onBackPressed without other synchronisation.
     */
    public volatile boolean cancelled = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_clean;
    }

    @Override
    public void readIntentExtras() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        startClean();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.empty_folder_cleaner);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.viewTitle.toolbar;
    }

    @Override
    public void onBackPressed() {
        cancelled = true;
        super.onBackPressed();
    }

    /**
     * The log holds three lines besides deleted folders, so a log of 8 lines reports 5 deletions;
     * folders logged as failed are not counted. A zero count closes this screen.
     */
    public final void showResult() {
        String[] lines = log.toString().split("\r\n|\r|\n");
        int lineCount = lines.length;
        for (String line : lines) {
            if (line.endsWith(" : Failed")) {
                lineCount--;
            }
        }
        int totalDeleted = lineCount - 3;
        binding.textTotalDeleted.setVisibility(View.VISIBLE);
        binding.textTotalDeleted.setText(totalDeleted + getString(R.string.item_deleted));
        binding.progressLoading.setVisibility(View.GONE);

        Navigator.openNormalResult(this, "", totalDeleted + getString(R.string.item_deleted));
        if (totalDeleted == 0) {
            finish();
        }
    }

    public final void startClean() {
        binding.progressLoading.setVisibility(View.VISIBLE);

        log.setLength(0);
        currentPath = "";
        MessageHandler handler = new MessageHandler(this);
        new Thread(new CleanScanRunnable(this, handler)).start();
    }

    /**
     * Below API 19 a helper finds the secondary storage. From API 19 the second external files
     * dir, if there is one, is cut back before its "Android" segment, so
     * "/storage/sdcard1/Android/data/<package>/files" gives "/storage/sdcard1". With only one
     * volume the method returns null.
     */
    public String getSdCardPath() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return FileUtils.findSecondaryStorage();
        }

        File[] files = getExternalFilesDirs("");

        if (files.length > 1 && files[1] != null) {
            String secondFile = files[1].getAbsolutePath();
            int index = secondFile.indexOf("Android");
            secondFile = secondFile.substring(0, index - 1);
            return secondFile;
        } else {
            return null;
        }
    }

    public void cleanEmptyFolders(String dir, Handler handler) {

        if (dir == null) {
            return;
        }
        // Paths ending in /Android/data or LOST.DIR are skipped, and so is everything below them.
        if (dir.endsWith("/Android/data")) {
            return;
        }
        if (dir.endsWith("LOST.DIR")) {
            return;
        }
        currentPath = "Checking: " + dir;
        handler.sendEmptyMessage(0);
        File file = new File(dir);
        // listFiles gives null for an unreadable path or a non-directory, which skips both the
        // deletion and the log rebuild.
        File[] files = file.listFiles();
        if (files != null) {
            if (files.length == 0) {
                File currentDir = new File(dir);
                if (currentDir.delete()) {
                    // Each entry starts on a fresh line, and the " : Failed" suffix is what
                    // showResult subtracts.
                    if (!log.toString().endsWith("\n")) {
                        log.append("\n");
                    }
                    log.append(dir);
                } else {
                    if (!log.toString().endsWith("\n")) {
                        log.append("\n");
                    }
                    log.append(dir).append(" : ").append("Failed");
                }
                handler.sendEmptyMessage(0);
            } else {
                // The entries were listed before recursing, so a parent left empty by these
                // deletions is not listed again and stays until a later run.
                for (File subFile : files) {
                    if (cancelled) {
                        break;
                    }
                    // Only subfolders that can be both read and written are entered; files are
                    // never deleted.
                    if (subFile.isDirectory()) {
                        if (subFile.isFile()) {
                            continue;
                        }
                        if (!subFile.canRead()) {
                            continue;
                        }
                        if (!subFile.canWrite()) {
                            continue;
                        }
                        cleanEmptyFolders(subFile.getAbsolutePath(), handler);
                    }
                }
            }

            // Drop duplicate lines and sort the log
            TreeSet<String> treeSet = new TreeSet<>(new HashSet<>(Arrays.asList(log.toString().split("\n"))));
            // This runs at every directory that listed entries, so the log stays sorted and free
            // of duplicates as it grows.
            StringBuffer buffer = new StringBuffer();
            boolean first = true;
            for (String line : treeSet) {
                if (cancelled) {
                    break;
                }
                if (first) {
                    first = false;
                } else {
                    buffer.append("\n");
                }
                buffer.append(line);
            }
            log = buffer;
        }
    }


    public void updateProgress(Message msg) {
        // Redrawing is skipped when neither text has changed, because the scan sends a message for
        // every folder it checks.
        if (currentPath.equals(binding.textNowView.getText().toString())
                && log.toString().equals(binding.textLog.getText().toString())) {
            return;
        }

        binding.textNowView.setText(currentPath);
        binding.textLog.setText(log);

        if (currentPath.equals("")) {
            binding.textNowView.setVisibility(View.GONE);
        } else {
            binding.textNowView.setVisibility(View.VISIBLE);
        }

        if (log.toString().endsWith("Finished.")) {
            // finished stops a second result screen if more messages arrive after the log ends,
            // and a cancelled scan never shows one.
            if (!finished && !cancelled) {
                finished = true;
                showResult();
            }
        } else {
            binding.textTotalDeleted.setVisibility(View.GONE);
        }
        binding.scrollLog.post(new CleanScrollRunnable(this));
    }


    /**
     * Holds the activity weakly so queued messages don't keep a closed activity alive, and a
     * cleared reference drops the message. The handler runs on the looper of the thread that
     * created it, which here is the thread calling startClean.
     */
    public static class MessageHandler extends Handler {
        // weak reference to the activity for later access
        public final WeakReference<CleanActivity> activityRef;

        public MessageHandler(CleanActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CleanActivity activity = activityRef.get();
            if (activity != null) {
                activity.updateProgress(msg);
            }
        }
    }
}
