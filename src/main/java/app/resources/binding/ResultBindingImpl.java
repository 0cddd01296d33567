/*
 * Builds a ResultBinding from an inflated view tree. mapBindings fills a five-slot array from the
 * include and id tables, and the constructor casts those slots into the parent's fields.
 * dirtyFlags, guarded by the instance lock, only records that a full rebind is due; the nested
 * title binding does the actual work.
 */
package app.resources.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import app.ads.LayoutIds;
import app.promo.binding.TitleBarBinding;
import app.resources.ViewIds;

public class ResultBindingImpl extends ResultBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	// views
	@NonNull
	public final RelativeLayout rootLayout;

	static {
		// Slot 1 holds the included view_title binding and ids take slots 2 to 4, which is why
		// mapBindings is given a count of 5.
		sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{LayoutIds.view_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.rv_result, 2);
		sViewsWithIds.put(ViewIds.cv_option, 3);
		sViewsWithIds.put(ViewIds.tv_delete_size, 4);
	}

	public ResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public ResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// rv_result sits in slot 2 but is the third parent argument, after cv_option from slot 3
		// and the title from slot 1.
		super(bindingComponent, root, 1, (CardView) bindings[3], (TitleBarBinding) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[4]);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		this.viewTitle.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the nested title also counts, even when this binding's own flags are
		// clear.
		if (this.viewTitle.hasPendingBindings())
			return true;
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			long flags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		executeBindingsOn(this.viewTitle);
	}

	// dirty flag
	public long dirtyFlags = -1;

}
