package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

/**
 * Base binding for list screens: an image to show when the list is empty and the RecyclerView
 * itself.
 */
public abstract class ListLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView emptyImage;
    @NonNull
    public final RecyclerView recyclerView;

    public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView emptyImage, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyImage = emptyImage;
        this.recyclerView = recyclerView;
    }

}
