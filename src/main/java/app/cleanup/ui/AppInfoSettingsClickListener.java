/*
 * Dialog button handler that calls the activity's requestInstallPermission on Android Oreo (API
 * 26) or later and does nothing on older versions.
 */
package app.cleanup.ui;

import android.content.DialogInterface;
import android.os.Build;

import com.gardaren.freeup.main.AppInfoActivity;

public class AppInfoSettingsClickListener implements DialogInterface.OnClickListener {

    public final AppInfoActivity activity;

    public AppInfoSettingsClickListener(AppInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            activity.requestInstallPermission();
    }
}
