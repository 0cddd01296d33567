/*
 * Last splash animation step: after the subtitle fades in, it shows the progress bar.
 */
package app.cleanup.ui;

import android.animation.Animator;
import android.view.View;

import app.databinding.SplashBaseBinding;
import com.gardaren.freeup.main.SplashActivity;

public class SubtitleAnimatorListener extends SplashActivity.AnimatorAdapter {

    public final TitleAnimatorListener parent;

    public SubtitleAnimatorListener(TitleAnimatorListener parent) {
        parent.parent.parent.activity.super();
        this.parent = parent;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Three parent hops go from the title step to the logo step to the start runnable, which
        // holds the activity.
        SplashBaseBinding binding = (SplashBaseBinding)
                parent.parent.parent.activity.binding;
        binding.progressBar.setVisibility(View.VISIBLE);
    }

}
