/*
 * Dialog button handler that starts the activity's delete task unless a storage permission dialog
 * is needed first. That dialog appears only on Lollipop or later when no sdCardUri preference is
 * stored and more than one external directory exists; every other case deletes at once.
 */
package app.cleanup.ui;

import android.content.DialogInterface;
import android.os.Build;

import app.ads.PrefsHelper;
import app.bridedex.FileUtils;
import com.gardaren.freeup.main.AppInfoActivity;

public class AppInfoStorageClickListener implements DialogInterface.OnClickListener {

    public final AppInfoActivity activity;

    public AppInfoStorageClickListener(AppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            activity.startDeleteTask();
        else if (!PrefsHelper.getInstance().getDefaultString("sdCardUri", "").equals(""))
            activity.startDeleteTask();
        else
        if (FileUtils.hasMultipleExternalDirs())
            FileUtils.showStoragePermissionDialog(activity);
        else
            activity.startDeleteTask();
    }
}
