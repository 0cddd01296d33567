/*
 * Builds the home binding from an inflated view tree. The two-argument constructor has the
 * framework fill a 6-slot array from the static tables, and the array constructor casts the slots
 * into the base fields. invalidateAll, hasPendingBindings and executeBindings share a dirty-flag
 * word under the object lock and forward to the title bar binding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;
import com.mixedupapp.gardaren.R;
import android.databinding.DataBindingComponent;

/**
 * Binding for the home layout; slot 0 is the root, 1 the title include, 2 to 5 the
 * id-mapped views.
 */
public class HomeBinding extends HomeBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1;

    static {
        // 6 must match the count passed to mapBindings and be one more than the highest slot, 5.
        includedLayouts = new IncludedLayouts(6);
        int[] indexes = new int[] {1};
        String[] layouts = new String[] {"view_title"};
        int[] layoutIds = new int[] {R.layout.view_title};
        // Declares that the root in slot 0 contains view_title, whose binding goes into slot 1.
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        viewsWithIds = new SparseIntArray();
        // Slots follow layout order: the storage percent text comes before the storage text, the
        // download image and the ad text.
        viewsWithIds.put(R.id.tv_storage_percent, 2);
        viewsWithIds.put(R.id.tv_storage, 3);
        viewsWithIds.put(R.id.im_download, 4);
        viewsWithIds.put(R.id.tv_app_killer_ad, 5);
    }

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Produces the 6-element array consumed by the array constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[4] (im_download) becomes imageDownload, while the three texts are read from
        // slots 5, 3 and 2 in parameter order.
        super(bindingComponent, root, 1
              , (ImageView) bindings[4]
              , (TitleBarBinding) bindings[1]
              , (TextView) bindings[5]
              , (TextView) bindings[3]
              , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to root so it can be retrieved
        // from the view.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Runs after viewTitle is assigned and requests the first binding pass.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the flag bit with value 2, inside the lock so it does not race with executeBindings().
            this.dirtyFlags = 2;
        }
        // The title bar has its own flags, so it is invalidated too.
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
        // True while the title bar still has work, even if this binding's flags are 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so a concurrent invalidateAll is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Nothing is bound here besides the title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }
}
