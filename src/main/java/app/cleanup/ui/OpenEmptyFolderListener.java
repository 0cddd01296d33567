/*
 * Callback that ignores its boolean result. With storage permission it opens the clean activity
 * 150 ms later through a Handler on the current thread's looper; without permission it sets
 * pending action 0.
 */
package app.cleanup.ui;

import android.os.Handler;

import app.ads.BoolCallback;
import com.gardaren.freeup.main.HomeActivity;

public class OpenEmptyFolderListener implements BoolCallback {

    public final HomeActivity activity;

    public OpenEmptyFolderListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (activity.hasStoragePermission())
            new Handler().postDelayed(new EmptyFolderStarter(this), 150);
        else
            activity.pendingAction = 0;
    }
}
