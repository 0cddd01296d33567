/*
 * Callback that ignores its boolean result. With storage permission it opens the APK manager 150
 * ms later through a Handler on the current thread's looper; without permission it sets pending
 * action 2.
 */
package app.cleanup.ui;

import android.os.Handler;

import app.ads.BoolCallback;
import com.gardaren.freeup.main.HomeActivity;

public class OpenApkManagerListener implements BoolCallback {

    public final HomeActivity activity;

    public OpenApkManagerListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (activity.hasStoragePermission())
            new Handler().postDelayed(new ApkManagerStarter(this), 150);
        else
            activity.pendingAction = 2;
    }
}
