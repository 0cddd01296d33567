/*
 * Builds the app-info binding from an inflated view tree. A static table records which array slot
 * each view id and the included title layout occupy. The two-argument constructor has the
 * framework fill a 15-slot array from the tree, and the array constructor casts each slot into the
 * base class fields. A dirty-flag word guarded by the object lock links the other methods:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reports it or the title bar's
 * state, and executeBindings clears it and runs the title bar's bindings.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.promo.binding.TitleBarBinding;
import com.mixedupapp.gardaren.R;
import android.databinding.DataBindingComponent;

/**
 * Construction must end with invalidateAll, so that a fresh instance already reports pending
 * bindings and has a pass scheduled.
 */
public class AppInfoBinding extends AppInfoBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1;

    static {
        // Sized 15 to match the count passed to mapBindings: slot 0 is the root, slot 1 the title
        // include and slots 2 to 14 the thirteen id-mapped views; adding a view means raising both
        // counts together.
        includedLayouts = new IncludedLayouts(15);
        int[] indexes = new int[] {1};
        String[] layouts = new String[] {"view_title"};
        int[] layoutIds = new int[] {R.layout.view_title};
        // Declares that the view in slot 0, the root, contains one include, the view_title layout,
        // whose binding goes into slot 1.
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        // Maps each view id to its slot; for example tv_app_name lands in bindings[4], which the
        // constructor passes on as textAppName.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_content, 2);
        viewsWithIds.put(R.id.im_header, 3);
        viewsWithIds.put(R.id.tv_app_name, 4);
        viewsWithIds.put(R.id.tv_version_name, 5);
        viewsWithIds.put(R.id.tv_size, 6);
        viewsWithIds.put(R.id.tv_pkg_name, 7);
        viewsWithIds.put(R.id.cv_app_info, 8);
        viewsWithIds.put(R.id.cv_open_app, 9);
        viewsWithIds.put(R.id.cv_uninstall_app, 10);
        viewsWithIds.put(R.id.cv_install_app, 11);
        viewsWithIds.put(R.id.cv_delete_apk, 12);
        viewsWithIds.put(R.id.cv_ad_container, 13);
        viewsWithIds.put(R.id.fl_ad_container, 14);
    }

    public AppInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of length 15 holding each mapped view
        // or include binding in its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includedLayouts, viewsWithIds));
    }

    /**
     * Slots are cast by position, so each index must match the table above; bindings[13] is
     * cv_ad_container and is passed first, as cardAdContainer.
     */
    public AppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (CardView) bindings[13]
              , (CardView) bindings[8]
              , (CardView) bindings[12]
              , (CardView) bindings[11]
              , (CardView) bindings[9]
              , (CardView) bindings[10]
              , (FrameLayout) bindings[14]
              , (ImageView) bindings[3]
              , (LinearLayout) bindings[2]
              , (TitleBarBinding) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[7]
              , (TextView) bindings[6]
              , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to root, so the binding
        // can later be found from that view.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Runs last because it touches viewTitle, which must already be assigned by the super
        // constructor.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the flag bit with value 2, inside the lock so it does not race with executeBindings().
            this.dirtyFlags = 2;
        }
        // Invalidates the child as well, so a full rebind also covers the title bar, whose flags
        // are kept apart from this word.
        this.viewTitle.invalidateAll();
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    /**
     * True if this binding's flags are nonzero or the title bar still has work; right after
     * construction it is true because invalidateAll set the flags to 2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidateAll that runs during
        // this pass sets them again and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Apart from clearing the flags, the pass only runs the title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }

}
