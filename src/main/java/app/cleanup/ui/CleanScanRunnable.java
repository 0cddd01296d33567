/*
 * Removes empty folders, first under primary external storage and then under the SD card path,
 * then signals the handler with message 0. Each location is passed over repeatedly while a pass
 * grows the log and the scan is not cancelled. A pass that appends nothing ends that loop. The
 * current path is cleared only after the finished message is sent.
 */
package app.cleanup.ui;

import android.os.Environment;

import com.gardaren.freeup.main.CleanActivity;

public class CleanScanRunnable implements Runnable {

    public final CleanActivity.MessageHandler holder;
    public final CleanActivity activity;

    public CleanScanRunnable(CleanActivity activity, CleanActivity.MessageHandler holder) {
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public void run() {
        int size_before;
        do {
            size_before = activity.log.length();
            activity.cleanEmptyFolders(Environment.getExternalStorageDirectory().toString(), holder);
        } while (activity.log.length() != size_before
                && !activity.cancelled);
        do {
            size_before = activity.log.length();
            activity.cleanEmptyFolders(activity.getSdCardPath(), holder);
        } while (activity.log.length() != size_before
                && !activity.cancelled);
        activity.log.append("\n\n").append("Finished.");
        holder.sendEmptyMessage(0);
        activity.currentPath = "";
    }
}
