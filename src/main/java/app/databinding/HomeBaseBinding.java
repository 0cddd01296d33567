/*
 * Declares typed access to the home layout's download image, three text views and included title
 * bar binding. A subclass gathers the views into an array and passes each one to the constructor
 * in order. The constructor assigns the final fields and registers the title bar binding as a
 * child.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;

/**
 * Abstract holder for the home layout's views and included title bar.
 */
public abstract class HomeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageDownload;
    @NonNull
    public final TitleBarBinding viewTitle;
    @NonNull
    public final TextView textAppKillerAd;
    @NonNull
    public final TextView textStorage;
    @NonNull
    public final TextView textStoragePercent;

    /**
     * The three TextView arguments are interchangeable to the compiler, so the subclass must pass
     * them in exactly this order.
     */
    public HomeBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageDownload
        , TitleBarBinding viewTitle
        , TextView textAppKillerAd
        , TextView textStorage
        , TextView textStoragePercent
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageDownload = imageDownload;
        this.viewTitle = viewTitle;
        // Makes the title bar binding a contained child directly after storing it.
        setContainedBinding(this.viewTitle);
        this.textAppKillerAd = textAppKillerAd;
        this.textStorage = textStorage;
        this.textStoragePercent = textStoragePercent;
    }
}
