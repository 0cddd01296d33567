/*
 * Starts the splash animation chain by sliding up the logo, with LogoAnimatorListener handling the
 * next step.
 */
package app.cleanup.ui;

import app.databinding.SplashBaseBinding;
import com.gardaren.freeup.main.SplashActivity;

public class StartAnimationRunnable implements Runnable {

    public final SplashActivity activity;

    public StartAnimationRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The binding must be a SplashBaseBinding, or the cast throws.
        activity.slideUp(((SplashBaseBinding)
                activity.binding).imageIcon, new LogoAnimatorListener(this));
    }

}
