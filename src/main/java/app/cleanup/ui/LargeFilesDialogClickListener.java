/*
 * Dialog button handler for deleting one large file, reading the file, position, holder and
 * adapter from the LargeFileDeleteListener that created it. It starts the adapter's delete task at
 * once below Lollipop or when an sdCardUri is stored. With several external directories it shows
 * the storage permission dialog instead, and otherwise it deletes.
 */
package app.cleanup.ui;

import android.content.DialogInterface;
import android.os.Build;

import app.ads.PrefsHelper;
import app.bridedex.FileUtils;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.main.LargeFilesActivity;

public class LargeFilesDialogClickListener implements DialogInterface.OnClickListener {

    public final LargeFileDeleteListener parent;

    public LargeFilesDialogClickListener(LargeFileDeleteListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is recorded before any branch, so it is set even when only the permission
        // dialog appears.
        parent.adapter.selectedPosition = parent.position;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            parent.adapter.startDeleteTask(parent.file, (BaseActivity) parent.holder.itemView.getContext());
        } else if (!PrefsHelper.getInstance().getDefaultString("sdCardUri", "").equals("")) {
            parent.adapter.startDeleteTask(parent.file, (BaseActivity) parent.holder.itemView.getContext());
        } else if (FileUtils.hasMultipleExternalDirs()) {
            FileUtils.showStoragePermissionDialog((LargeFilesActivity) parent.adapter.context);
        } else {
            parent.adapter.startDeleteTask(parent.file, (BaseActivity) parent.holder.itemView.getContext());
        }
    }
}
