/*
 * First splash animation step: when the logo slide ends, it fades in the title, chains the next
 * step and starts preloading ads.
 */
package app.cleanup.ui;

import android.animation.Animator;

import app.ads.AdPreloader;
import app.databinding.SplashBaseBinding;
import com.gardaren.freeup.main.SplashActivity;

public class LogoAnimatorListener extends SplashActivity.AnimatorAdapter {

    public final StartAnimationRunnable parent;

    public LogoAnimatorListener(StartAnimationRunnable parent) {
        // AnimatorAdapter is an inner class of SplashActivity, so its constructor needs the
        // enclosing activity instance.
        parent.activity.super();
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashActivity activity = parent.activity;
        activity.fadeIn(((SplashBaseBinding)
                activity.binding).textTitle, new TitleAnimatorListener(this));
        // Preloading starts here, after the logo animation ends.
        AdPreloader.getInstance().preload();
    }

}
