package app.cleanup.ui;

import android.animation.Animator;
import android.view.View;

import app.databinding.SplashBaseBinding;
import com.gardaren.freeup.main.SplashActivity;

/**
 * Shows the progress bar once the subtitle fade-in ends, which is the last step of the splash
 * animation chain.
 */
public class ButtonAnimatorListener extends SplashActivity.AnimatorAdapter {

    public final TextAnimatorListener parent;

    public ButtonAnimatorListener(TextAnimatorListener parent) {
        // The inner-class superclass needs its enclosing SplashActivity, reached here through the
        // listener chain.
        parent.parent.parent.activity.super();
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SplashBaseBinding _bindingDataBinding = (SplashBaseBinding)
                parent.parent.parent.activity.binding;
        _bindingDataBinding.progressBar.setVisibility(View.VISIBLE);
    }

}
