/*
 * Concrete binding for the result layout. mapBindings walks the inflated view tree into a 7-slot
 * array: slot 0 holds the root layout, slot 1 the included title bar binding, and slots 2 to 6 the
 * views listed in VIEW_IDS. The constructor casts those slots into the base fields. The layout has
 * no variables, so a rebind only runs the title bar binding, and dirtyFlags bit 0x2 marks that
 * work as pending.
 */
package app.promo.binding;

import android.databinding.DataBindingComponent;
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

import app.core.ads.Layouts;
import app.ads.ViewIds;

public class ResultBindingImpl extends ResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The root, at index 0, includes the view_title layout, whose binding goes into slot 1.
        INCLUDES.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{Layouts.view_title});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ViewIds.lv_result, 2);
        VIEW_IDS.put(ViewIds.im_result, 3);
        VIEW_IDS.put(ViewIds.tv_result, 4);
        VIEW_IDS.put(ViewIds.cv_ad_container, 5);
        VIEW_IDS.put(ViewIds.fl_ad_container, 6);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must match the highest slot index used below plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }
    public ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (CardView) bindings[5]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[2]
            , (TitleBarBinding) bindings[1]
            , (TextView) bindings[4]
            );
        // Clearing the root's tag removes the layout marker that the binding system reads while
        // mapping; setRootTag then links the root view to this binding.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report pending work; 0x2 replaces
                // the all-ones starting value once the constructor calls this method.
                dirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, so a change there alone still makes this
        // binding report pending.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock keeps a concurrent invalidateAll from being lost
            // between the read and the reset.
            this.dirtyFlags = 0;
        }
        // Running the title bar's pending bindings is the only work this layout has.
        ViewDataBinding.executeBindingsOn(titleBinding);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
