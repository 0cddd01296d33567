/*
 * Declares a binding whose only view reference is the included title bar binding; the constructor
 * stores it and registers it as a child.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import app.promo.binding.TitleBarBinding;

public abstract class TitleWrapBaseBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarBinding viewTitle;

    public TitleWrapBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TitleBarBinding viewTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewTitle = viewTitle;
        // Registers the stored title bar binding as a contained child of this one.
        setContainedBinding(this.viewTitle);
    }
}
