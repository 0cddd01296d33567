/*
 * Builds a binding for a layout whose root holds only the title include, using a 2-slot array:
 * root in slot 0, title bar binding in slot 1. The two-argument constructor has the framework fill
 * the array, and the array constructor stores both and calls invalidateAll. A dirty-flag word
 * under the object lock links invalidateAll, hasPendingBindings and executeBindings, each of which
 * also reaches the title bar binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import app.promo.binding.TitleBarBinding;
import com.mixedupapp.gardaren.R;
import android.databinding.DataBindingComponent;

public class TitleWrapBinding extends TitleWrapBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1;

    static {
        // Must match the 2 passed to mapBindings: the root and the include.
        includedLayouts = new IncludedLayouts(2);
        int[] indexes = new int[] {1};
        String[] layouts = new String[] {"view_title"};
        int[] layoutIds = new int[] {R.layout.view_title};
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        // No id-mapped views; the array holds only the root and the include binding.
        viewsWithIds = null;
    }

    public TitleWrapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 2-element array read by the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public TitleWrapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the binding inflated for the view_title include.
        super(bindingComponent, root, 1
              , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to root so it can be found from
        // the view.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Requests the first binding pass once the fields are set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the flag bit with value 2, inside the lock so it does not race with executeBindings().
            this.dirtyFlags = 2;
        }
        // The title bar keeps its own flags, so it is invalidated here as well.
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
        // Reports the title bar's pending work when this binding's flags are already 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step so a concurrent invalidateAll is not
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass consists only of running the title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }
}
