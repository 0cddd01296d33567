/*
 * Holds the file-list layout's empty-state image, file RecyclerView and included title bar
 * binding; a subclass supplies them in constructor order, and the title bar binding is registered
 * as a child.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import app.promo.binding.TitleBarBinding;

public abstract class FileListBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageEmpty;
    @NonNull
    public final TitleBarBinding viewTitle;
    @NonNull
    public final RecyclerView recyclerFiles;

    /**
     * The three arguments have distinct types, so the subclass must pass them in this order.
     */
    public FileListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageEmpty
        , TitleBarBinding viewTitle
        , RecyclerView recyclerFiles
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageEmpty = imageEmpty;
        this.viewTitle = viewTitle;
        // Registers the stored title bar binding as a contained child.
        setContainedBinding(this.viewTitle);
        this.recyclerFiles = recyclerFiles;
    }
}
