package app.cleanup.ui;

import android.animation.Animator;

import app.databinding.SplashBaseBinding;
import com.gardaren.freeup.main.SplashActivity;

/**
 * Second step: fades in the subtitle after the title, then hands over to the last step.
 */
public class TitleAnimatorListener extends SplashActivity.AnimatorAdapter {

    public final LogoAnimatorListener parent;

    public TitleAnimatorListener(LogoAnimatorListener parent) {
        // Supplies the enclosing activity that the inner superclass requires.
        parent.parent.activity.super();
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Two hops here, one fewer than from SubtitleAnimatorListener, which sits one step lower
        // in the chain.
        SplashActivity activity = parent.parent.activity;
        // Passing the next listener is what chains the final step to the end of this fade.
        activity.fadeIn(((SplashBaseBinding)
                activity.binding).textSubtitle, new SubtitleAnimatorListener(this));
    }

}
