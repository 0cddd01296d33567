/*
 * Builds the file-list binding from an inflated view tree using a 4-slot layout: root in slot 0,
 * title include in slot 1, the empty image and the file list in slots 2 and 3. The two-argument
 * constructor has the framework fill the array, and the array constructor casts the slots into the
 * base fields. A dirty-flag word under the object lock is set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings, and each of them also reaches the title bar
 * binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.promo.binding.TitleBarBinding;
import com.mixedupapp.gardaren.R;
import android.databinding.DataBindingComponent;

public class FileListBinding extends FileListBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1;

    static {
        // 4 is one more than the highest slot, 3, and must match the count given to mapBindings.
        includedLayouts = new IncludedLayouts(4);
        int[] indexes = new int[] {1};
        String[] layouts = new String[] {"view_title"};
        int[] layoutIds = new int[] {R.layout.view_title};
        // The include lives inside the root (slot 0) and its binding fills slot 1.
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.im_empty, 2);
        viewsWithIds.put(R.id.rlv_files, 3);
    }

    public FileListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 4-element array: root, title bar binding, im_empty and rlv_files.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public FileListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (im_empty) becomes imageEmpty and bindings[3] (rlv_files) becomes
        // recyclerFiles.
        super(bindingComponent, root, 1
              , (ImageView) bindings[2]
              , (TitleBarBinding) bindings[1]
              , (RecyclerView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to root for later lookup from
        // the view.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Requests the first pass once all fields, including viewTitle, are set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the flag bit with value 2, inside the lock so it does not race with executeBindings().
            this.dirtyFlags = 2;
        }
        // The title bar is invalidated separately because its flags are its own.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the title bar even when this binding's own flags are 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags together so no invalidateAll request is lost during the pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass consists only of running the title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }
}
