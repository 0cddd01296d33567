package app.cleanup.ui;

import android.os.Handler;

import app.ads.BoolCallback;
import com.gardaren.freeup.main.HomeActivity;

public class HomeSecondListener implements BoolCallback {

    public final HomeActivity activity;

    public HomeSecondListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean result) {
        if (activity.hasStoragePermission())
            new Handler().postDelayed(new HomeSecondRunnable(this), 150);
        else
            activity.pendingAction = 0;
    }
}
