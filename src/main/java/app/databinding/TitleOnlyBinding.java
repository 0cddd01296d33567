/*
 * Builds a binding for a layout whose root holds only the title include: a 2-slot array with the
 * root in slot 0 and the title bar binding in slot 1. The two-argument constructor has the
 * framework fill that array, and the array constructor stores both. invalidateAll,
 * hasPendingBindings and executeBindings share a dirty-flag word under the object lock and forward
 * to the title bar binding.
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

public class TitleOnlyBinding extends TitleOnlyBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1;

    static {
        // 2 slots: the root and the include; it must match the count passed to mapBindings.
        includedLayouts = new IncludedLayouts(2);
        int[] indexes = new int[] {1};
        String[] layouts = new String[] {"view_title"};
        int[] layoutIds = new int[] {R.layout.view_title};
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        // No views are mapped by id, so only the root and the include fill the array.
        viewsWithIds = null;
    }

    public TitleOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns the 2-element array of root and title bar binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public TitleOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the title bar binding produced from the include.
        super(bindingComponent, root, 1
              , (TitleBarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to root for later lookup.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Requests the first pass after viewTitle is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the flag bit with value 2; writes inside the lock so it does not race with
            // executeBindings() reading and clearing the flags.
            this.dirtyFlags = 2;
        }
        // Invalidates the title bar too, since its flags are separate from this word.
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
        // True while the title bar has work, even if this binding's flags are 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags together, so a request made during the pass sets them
            // again.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work is the title bar's.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }
}
