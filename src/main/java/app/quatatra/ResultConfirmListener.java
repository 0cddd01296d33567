package app.quatatra;

import android.content.DialogInterface;
import android.os.Build;

import app.ads.PrefsHelper;
import app.resources.launcher.FileUtils;

import com.rendavex.remover.main.DupResultActivity;

/**
 * Starts the result screen's delete task, asking first for SD card access when it is needed and not
 * yet granted.
 */
public class ResultConfirmListener implements  DialogInterface.OnClickListener {

    public final DupResultActivity activity;

    public ResultConfirmListener(DupResultActivity dupResultActivity) {
        activity = dupResultActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Only from Lollipop on can a stored SD card Uri grant access; older versions delete
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            //Permission has not been granted
            if(PrefsHelper.getInstance().getDefaultString("sdCardUri", "")
                    .equals("")) {

                //We need SD Card but don't have permission for it
                if(FileUtils.needsSdCardAccess()) {
                    // The delete task is not run here; it waits for the access request to come back.
                    FileUtils.requestSdCardAccess(activity);
                }else {
                    //OK - we don't need special access for it, just call
                    activity.executeDeleteTask();
                }
            }else {

                //Permission for the SD Card has been granted before
                activity.executeDeleteTask();
            }
        }else {
            // Before Lollipop no SD card grant is needed.
            activity.executeDeleteTask();
        }
    }
}
