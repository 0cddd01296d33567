package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Base binding for the APK list: an image to show when the list is empty and the RecyclerView
 * itself.
 */
public abstract class ApkListBaseBinding extends ViewDataBinding {

    /**
     * Both views come from mapped slots and are non-null once constructed.
     */
    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The local field count is passed through to ViewDataBinding; ApkListBinding passes 0.
     */
    public ApkListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView emptyImage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
    }

}
