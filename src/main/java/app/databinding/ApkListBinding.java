package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mixedupapp.gardaren.R;

/**
 * Binding for the APK list fragment's layout; the empty image and the list go to ApkListBaseBinding.
 */
public class ApkListBinding extends ApkListBaseBinding {

    /**
     * No included layouts here, so mapBindings gets null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers match the positions cast in the constructor; slot 0 is the root layout.
        sViewsWithIds.put(R.id.im_empty, 1);
        sViewsWithIds.put(R.id.rlv_apk, 2);
    }

    /**
     * -1 marks all bindings dirty until the first call to executeBindings clears them.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0, the root, which needs no id entry in sViewsWithIds.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    public ApkListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the empty image and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the array already built by mapBindings; indexes must agree with the static id map.
     */
    public ApkListBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Slots 1 and 2 must be cast in the order the base constructor takes them: the image, then
        // the list.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (RecyclerView) bindings[2]);
        rootLayout = (RelativeLayout) bindings[0];
        // The root's binding tag is cleared after mapping.
        rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind, which on this layout only resets the flags.
        invalidateAll();
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit; this also replaces the initial -1.
            mDirtyFlags = 1L;
        }
        // Called after leaving the lock.
        requestRebind();
    }

    // True while any binding is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, so the initial -1 and the value 1 both report pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    // No bound variables: only clears the dirty flags
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap happens under the lock so that a concurrent invalidateAll is either seen or kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
