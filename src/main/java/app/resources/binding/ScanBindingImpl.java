/*
 * Builds a ScanBinding from an inflated view tree that has no included layouts. mapBindings puts
 * the root in slot 0 and the five rows found by id in slots 1 to 5, and the constructor casts them
 * into the parent's fields. With no variables and no child binding, the dirty flag only records
 * that a rebind was requested, and executeBindings just clears it.
 */
package app.resources.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import android.databinding.DataBindingComponent;
import app.resources.ViewIds;

public class ScanBindingImpl extends ScanBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(ViewIds.lv_scan_image, 1);
		sViewsWithIds.put(ViewIds.lv_scan_video, 2);
		sViewsWithIds.put(ViewIds.lv_scan_audio, 3);
		sViewsWithIds.put(ViewIds.lv_scan_doc, 4);
		sViewsWithIds.put(ViewIds.lv_scan_all_file, 5);
	}

	@NonNull
	public final ScrollView scrollRoot;

	public ScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	public ScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's order: lv_scan_all_file from slot 5 comes first as
		// scanAllLayout. localFieldCount is 0.
		super(bindingComponent, root, 0, (RelativeLayout) bindings[5], (RelativeLayout) bindings[3], (RelativeLayout) bindings[4], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2]);
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flag value here is 1, against 2 in the bindings that include a title.
			this.dirtyFlags = 1;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// dirty flag
	public long dirtyFlags = -1;

	@Override
	public void executeBindings() {
		synchronized (this) {
			long flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

}
