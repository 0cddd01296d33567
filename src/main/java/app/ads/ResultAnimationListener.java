/*
 * Animation listener that acts only when an animation ends, calling
 * NormalResultActivity.showRightPanel for the held activity; the start and repeat events do
 * nothing.
 */
package app.ads;

import android.view.animation.Animation;

import com.gardaren.comm.NormalResultActivity;

public class ResultAnimationListener implements Animation.AnimationListener {
    public final NormalResultActivity activity;

    public ResultAnimationListener(NormalResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        NormalResultActivity.showRightPanel(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
