/*
 * Waits for a view animation to end, then, after 300 ms, asks NormalResultActivity to show its
 * rate prompt through a DelayedResultRunnable.
 */
package app.ads;

import android.os.Handler;
import android.view.animation.Animation;

import com.gardaren.comm.NormalResultActivity;

public class DelayedAnimationListener implements Animation.AnimationListener {
    public final NormalResultActivity activity;

    public DelayedAnimationListener(NormalResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The Handler binds to the current thread's Looper, so the delayed run happens on the
        // thread that delivered onAnimationEnd.
        new Handler().postDelayed(new DelayedResultRunnable(this), 300);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
