/*
 * Delayed step posted by DelayedAnimationListener; when run, it passes that listener's activity to
 * NormalResultActivity.showRateUs.
 */
package app.ads;

import com.gardaren.comm.NormalResultActivity;

public class DelayedResultRunnable implements Runnable {
    public final DelayedAnimationListener listener;

    public DelayedResultRunnable(DelayedAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        NormalResultActivity.showRateUs(listener.activity);
    }
}
