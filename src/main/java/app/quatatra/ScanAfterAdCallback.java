/*
 * Ignores the ad's boolean result. Every call marks the shared finder as cancelled and shows
 * progress, then StartScanRunnable restarts the scan for the kept position.
 */
package app.quatatra;

import android.os.Handler;

import app.ads.BoolCallback;
import app.resources.launcher.DupFinder;

import com.rendavex.remover.main.DupFragment;

/**
 * After the interstitial ad, cancels the running finder and schedules a rescan.
 */
public class ScanAfterAdCallback implements BoolCallback {

    public final DupFragment fragment;

    public final int position;

    public ScanAfterAdCallback(DupFragment dupFragment, int scanType) {
        fragment = dupFragment;
        position = scanType;
    }

    @Override
    public void onResult(boolean result) {
        DupFinder.getFinder().setCancelled(true);
        fragment.activity.showProgress();

        // The delay is 500 milliseconds, and the no-argument Handler posts to the looper of the
        // thread that runs onResult.
        new Handler().postDelayed(new StartScanRunnable(this), 500);
    }
}
