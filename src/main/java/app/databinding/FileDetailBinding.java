/*
 * Builds the file-detail binding from an inflated view tree. Static tables give slot 0 to the
 * root, slot 1 to the title include and slots 2 to 12 to eleven views found by id. The
 * two-argument constructor has the framework fill a 13-slot array, and the array constructor casts
 * each slot into the base fields. invalidateAll, hasPendingBindings and executeBindings share a
 * dirty-flag word under the object lock and pass each request on to the title bar binding.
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

public class FileDetailBinding extends FileDetailBaseBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // runtime
    public long dirtyFlags = -1;

    static {
        // Must equal the 13 passed to mapBindings; one more than the highest slot, 12, used for
        // fl_ad_container.
        includedLayouts = new IncludedLayouts(13);
        int[] indexes = new int[] {1};
        String[] layouts = new String[] {"view_title"};
        int[] layoutIds = new int[] {R.layout.view_title};
        // The root (slot 0) holds one include, view_title, whose binding is put in slot 1.
        includedLayouts.setIncludes(0, layouts, indexes, layoutIds);
        // The three action cards take slots 8, 9 and 10 in the order open, extract, delete; the
        // constructor reads them back in reverse.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_content, 2);
        viewsWithIds.put(R.id.im_header, 3);
        viewsWithIds.put(R.id.tv_file_name, 4);
        viewsWithIds.put(R.id.tv_size, 5);
        viewsWithIds.put(R.id.tv_time, 6);
        viewsWithIds.put(R.id.tv_location, 7);
        viewsWithIds.put(R.id.cv_open_app, 8);
        viewsWithIds.put(R.id.cv_extract_apk, 9);
        viewsWithIds.put(R.id.cv_delete_apk, 10);
        viewsWithIds.put(R.id.cv_ad_container, 11);
        viewsWithIds.put(R.id.fl_ad_container, 12);
    }

    public FileDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root once and returns the 13-slot array the array constructor
        // consumes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    public FileDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the id table; bindings[11] is cv_ad_container and goes first,
        // while bindings[7], tv_location, becomes textLocation.
        super(bindingComponent, root, 1
              , (CardView) bindings[11]
              , (CardView) bindings[10]
              , (CardView) bindings[9]
              , (CardView) bindings[8]
              , (FrameLayout) bindings[12]
              , (ImageView) bindings[3]
              , (LinearLayout) bindings[2]
              , (TitleBarBinding) bindings[1]
              , (TextView) bindings[4]
              , (TextView) bindings[7]
              , (TextView) bindings[5]
              , (TextView) bindings[6]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag ties this binding to root so it can be fetched
        // from the view.
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Last step, once viewTitle is set, so the first pass is requested on a fully built
        // binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the flag bit with value 2, inside the lock so it does not race with executeBindings().
            this.dirtyFlags = 2;
        }
        // The title bar keeps its own flags, so it is invalidated explicitly too.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the lock that executeBindings also holds while clearing the flags.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Still true when this binding's flags are 0 but the title bar has pending work.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so an invalidateAll that arrives during
        // the pass leaves them set for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only binding work done is running the title bar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }
}
