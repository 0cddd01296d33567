/*
 * Abstract data-binding base for the title bar layout; it holds the Toolbar as its single final
 * field, set once by the subclass constructor.
 */
package app.promo.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class TitleBarBinding extends ViewDataBinding {
    @NonNull public final Toolbar toolbar;
    public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
