/*
 * Shows a loading dialog whose glass image circles along a small path while a ripple layout behind
 * it grows and fades in a loop. The constructor inflates the layout and posts
 * LoadingDialogRunnable 300 ms later, so the views are laid out before startAnimation reads their
 * bounds. startAnimation builds a circular path, drives PathUpdateListener with a repeating 2 s
 * animator, and runs a repeating 1 s scale-and-fade set on the ripple. onStop cancels both
 * animations.
 */
package app.ads;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Loading Dialog
 */
public class LoadingDialog extends Dialog {

    public FrameLayout rippleLayout;
    public ObjectAnimator scaleYAnimator;
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator alphaAnimator;
    public AnimatorSet animatorSet;
    public ValueAnimator pathAnimator;
    public ImageView glassImage;

    public LoadingDialog(Context context) {
        this(context, Styles.DialogTheme);
    }

    public static void runStartAnimation(LoadingDialog dialog) {
        dialog.startAnimation();
    }

    public static ImageView getGlassImage(LoadingDialog dialog) {
        return dialog.glassImage;
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public final void initViews() {
        setContentView(LayoutIds.dialog_loading);
        rippleLayout = findViewById(ViewIds.fl_ripple);
        glassImage = findViewById(ViewIds.im_glass);
        // The delay lets layout run first; read straight after setContentView, getLeft, getTop,
        // getRight and getBottom would all still be 0.
        new Handler().postDelayed(new LoadingDialogRunnable(this), 300);
    }

    public final void startAnimation() {
        // A dialog dismissed before the delayed start gets no animation.
        if (!isShowing()) {
            return;
        }
        int left = glassImage.getLeft();
        int top = glassImage.getTop();
        int right = glassImage.getRight();
        int bottom = glassImage.getBottom();

        int widthOffset = glassImage.getLayoutParams().width;
        int heightOffset = glassImage.getLayoutParams().height;
        // The inset shrinks the circle to a fixed size: for an image 100 px wide, inset = 50 - 15
        // = 35, so the rect below is 100 - 70 = 30 px wide, a radius of 15. An odd width such as
        // 101 gives 31 px, because of the integer division.
        int inset = (right - left) / 2 - 15;

        // When the layout params hold exact pixel sizes, subtracting half of them centers the
        // circle on the image's laid-out left and top. PathUpdateListener applies each point with
        // setX and setY, which place the image's top-left corner, so the image orbits around where
        // it was laid out.
        RectF rectF = new RectF(left - widthOffset / 2 + inset, top - heightOffset / 2 + inset, right - widthOffset / 2 - inset, bottom - heightOffset / 2 - inset);
        Path path = new Path();
        // arcTo treats the sweep mod 360, so 360 would draw nothing; 359 leaves a one-degree gap
        // that the forceClosed PathMeasure in PathUpdateListener closes.
        path.arcTo(rectF, 0.0f, 359.0f);

        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        pathAnimator = animator;
        animator.setDuration(2000);
        // Repeats until onStop cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new PathUpdateListener(this, path));
        animator.start();
        float scaleFrom = 1.0f;
        float scaleTo = 1.6f;
        // The ripple cycles every second, twice per 2 s orbit of the glass image.
        int duration = 1000;

        scaleXAnimator = ObjectAnimator.ofFloat(rippleLayout, "scaleX", scaleFrom, scaleTo);
        // Each child repeats on its own; starting the set alone would run the three animators only
        // once.
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);

        scaleYAnimator = ObjectAnimator.ofFloat(rippleLayout, "scaleY", scaleFrom, scaleTo);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        alphaAnimator = ObjectAnimator.ofFloat(rippleLayout, "alpha", 1f, 0f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet overrides the children's durations, so scale and fade
        // stay in step for 1000 ms each.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        animatorSet.start();
    }

    /**
     * Runs when the dialog is dismissed: the endless animators end with it, so they no longer hold
     * the dialog and its views.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // pathAnimator and animatorSet are both assigned only after startAnimation passes its
        // isShowing check, so this one null test covers both. A dialog stopped before the delayed
        // start skips the cancels.
        if (pathAnimator != null) {
            pathAnimator.cancel();
            animatorSet.cancel();
        }
    }


}
