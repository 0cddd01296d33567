/*
 * Binds the splash layout: the root and four views with ids are mapped from the layout into the
 * SplashBaseBinding fields. The layout has no bound variables, so a binding pass only clears the
 * dirty flags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mixedupapp.gardaren.R;

public class SplashBinding extends SplashBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The value is each view's index in the bindings array; index 0 is the root layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.im_logo, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_app_tip, 3);
        sViewsWithIds.put(R.id.progress_wheel, 4);
    }

    /**
     * Starts at -1, then invalidateAll in the constructor sets it to 1; a binding pass resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final RelativeLayout rootLayout;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the indexes in sViewsWithIds, so the logo is 1, the title is 2, the
        // subtitle is 3 and the progress bar is 4.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[1],
                (ProgressBar) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the binding record its own tag on the
        // root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // True while any binding is dirty
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // The local copy is not used afterwards, because no variables are bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
