package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Abstract holder for the splash layout's views; unlike the others it has no title include,
 * so no child binding is registered.
 */
public abstract class SplashBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageIcon;
    /**
     * Made visible by SubtitleAnimatorListener when the subtitle fade ends.
     */
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView textTitle;
    /**
     * Faded in by TitleAnimatorListener after the title step ends.
     */
    @NonNull
    public final TextView textSubtitle;

    /**
     * Parameter order binds the subclass, which passes mapped views by position; reordering here
     * means changing those casts.
     */
    public SplashBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageIcon
        , ProgressBar progressBar
        , TextView textTitle
        , TextView textSubtitle
    ) {
        // Binding base state is set up before the view fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.progressBar = progressBar;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }
}
