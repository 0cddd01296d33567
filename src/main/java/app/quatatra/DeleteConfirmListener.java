package app.quatatra;

import android.content.DialogInterface;
import android.os.Build;

import app.ads.PrefsHelper;
import app.resources.launcher.FileUtils;

import com.rendavex.remover.main.DupFileActivity;

/**
 * Deletes the shown file once confirmed, asking first for SD card access when it is needed
 * and not yet granted.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DupFileActivity activity;

    public DeleteConfirmListener(DupFileActivity dupFileActivity) {
        activity = dupFileActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // SD card access through a stored tree Uri is only handled from Lollipop on; older
        // versions delete directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Permission has not been granted
            if (PrefsHelper.getInstance().getDefaultString("sdCardUri", "")
                    .equals("")) {

                //We need SD Card but don't have permission for it
                if (FileUtils.needsSdCardAccess()) {
                    // The delete does not start here; it waits for the access request to come back.
                    FileUtils.requestSdCardAccess(activity);
                } else {
                    //OK - we don't need special access for it, just call
                    activity.executeDeleteTask();
                }
            } else {
                //Permission for the SD Card has been granted before
                activity.executeDeleteTask();
            }
        } else {
            activity.executeDeleteTask();
        }
    }

}
