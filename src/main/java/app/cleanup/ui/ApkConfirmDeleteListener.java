/*
 * Handles the confirm button of the APK delete dialog. It records the row's position on the
 * adapter and then either starts the adapter's delete task or shows a storage permission dialog.
 * The choice depends on the API level, a stored preference value and how many external storage
 * directories exist.
 */
package app.cleanup.ui;

import android.content.DialogInterface;
import android.os.Build;

import app.ads.PrefsHelper;
import app.bridedex.FileUtils;
import com.gardaren.comm.BaseActivity;
import com.gardaren.freeup.main.ApkManagerActivity;

public class ApkConfirmDeleteListener implements DialogInterface.OnClickListener {

    public final ApkDeleteClickListener parent;

    public ApkConfirmDeleteListener(ApkDeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This is written before either branch runs, so the adapter holds the confirmed row's
        // position even when only the permission dialog is shown.
        parent.adapter.position = parent.position;

        // Below API 21 the preference and the storage check are skipped and the delete runs at
        // once. The row's context must be a BaseActivity, or the cast throws ClassCastException.
        if (Build.VERSION.SDK_INT < 21) {
            parent.adapter.runApkTask(parent.apk, (BaseActivity)
                    parent.holder.itemView.getContext());
        } else {
            String sdCardUri = PrefsHelper.getInstance().getDefaultString("sdCardUri", "");

            // Any non-empty value stored under "sdCardUri" is enough to run the delete; the value
            // itself is not read here.
            if (!sdCardUri.equals("")) {
                parent.adapter.runApkTask(parent.apk, (BaseActivity)
                        parent.holder.itemView.getContext());
            } else {
                // With no stored value and more than one external directory, only the dialog is
                // shown and nothing is deleted on this click.
                if (FileUtils.hasMultipleExternalDirs()) {
                    FileUtils.showStoragePermissionDialog((ApkManagerActivity) parent.adapter.context);
                } else {
                    parent.adapter.runApkTask(parent.apk, (BaseActivity)
                            parent.holder.itemView.getContext());
                }
            }
        }
    }

}
