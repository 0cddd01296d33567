/*
 * Moves LoadingDialog's glass image along a path on every animation frame: the animator's fraction
 * picks a distance along the path, and the point found there becomes the image's x and y.
 */
package app.ads;

import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

public class PathUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final LoadingDialog dialog;
    public final Path path;
    public float[] position;

    public PathUpdateListener(LoadingDialog dialog, Path path) {
        this.dialog = dialog;
        this.path = path;
        position = new float[2];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        // forceClosed true closes the arc's one-degree gap, so the loop ends where it began; at
        // fraction 0.5 the image sits halfway round the path.
        PathMeasure pathMeasure = new PathMeasure(path, true);
        float length = pathMeasure.getLength();
        pathMeasure.getPosTan(fraction * length, position, null);


        LoadingDialog.getGlassImage(dialog).setX(position[0]);
        LoadingDialog.getGlassImage(dialog).setY(position[1]);
    }
}
