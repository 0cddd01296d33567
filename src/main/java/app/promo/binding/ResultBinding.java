/*
 * Abstract data-binding base for the result screen. It keeps the screen's views and the nested
 * title bar binding as final fields, which the subclass constructor fills once from the mapped
 * view array.
 */
package app.promo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ResultBinding extends ViewDataBinding {
    @NonNull public final CardView adCardView;

    @NonNull public final FrameLayout adFrame;

    @NonNull public final ImageView resultImage;

    @NonNull public final LinearLayout resultList;

    @NonNull public final TextView resultText;

    @NonNull public final TitleBarBinding titleBinding;
    /**
     * Arguments arrive in the order card, frame, image, list, title binding, text;
     * ResultBindingImpl casts its mapped array slots in that same order.
     */
    public ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView adCardView, FrameLayout adFrame, ImageView resultImage, LinearLayout resultList,
        TitleBarBinding titleBinding, TextView resultText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adCardView = adCardView;
        this.adFrame = adFrame;
        this.resultImage = resultImage;
        this.resultList = resultList;
        this.titleBinding = titleBinding;
        // Marks titleBinding as contained in this binding, so rebind requests from the title bar
        // go through this parent.
        setContainedBinding(this.titleBinding);
        this.resultText = resultText;
    }
}
