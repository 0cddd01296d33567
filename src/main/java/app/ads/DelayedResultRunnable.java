package app.ads;

import com.gardaren.comm.NormalResultActivity;

/**
 * Reads the activity through the listener that posted it.
 */
public class DelayedResultRunnable implements Runnable {
    public final DelayedAnimationListener holder;

    public DelayedResultRunnable(DelayedAnimationListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        NormalResultActivity.showRateUs(holder.activity);
    }
}
