/*
 * Turns an inflated view tree into a FileItemBinding. The static tables tell mapBindings which of
 * nine array slots each view or included layout fills, and the constructor casts those slots into
 * the parent's fields. With no bound variables of its own, dirtyFlags (read and written under the
 * instance lock) only marks that a full rebind is due, while the nested title binding does the
 * real work.
 */
package app.resources.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.databinding.DataBindingComponent;
import app.ads.LayoutIds;
import app.promo.binding.TitleBarBinding;
import app.resources.ViewIds;

public class FileItemBindingImpl extends FileItemBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	// views
	@NonNull
	public final LinearLayout rootLayout;

	static {
		// Slot 0 is the root, and the included view_title goes into slot 1 as its own binding,
		// hence the TitleBarBinding cast below.
		sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{LayoutIds.view_title});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.lv_content, 2);
		sViewsWithIds.put(ViewIds.im_header, 3);
		sViewsWithIds.put(ViewIds.tv_file_name, 4);
		sViewsWithIds.put(ViewIds.tv_size, 5);
		sViewsWithIds.put(ViewIds.tv_location, 6);
		sViewsWithIds.put(ViewIds.cv_open_app, 7);
		sViewsWithIds.put(ViewIds.cv_extract_apk, 8);
	}

	public FileItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public FileItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the parent's parameter order, not slot order. cv_extract_apk was put in
		// slot 8, so bindings[8] comes first as cardExtractApk.
		super(bindingComponent, root, 1, (CardView) bindings[8], (CardView) bindings[7], (ImageView) bindings[3], (LinearLayout) bindings[2], (TitleBarBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5]);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Replaces the -1 left by the field initializer with 2 and requests a rebind, so pending
		// work exists from the start.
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
		if (this.viewTitle.hasPendingBindings())
			return true;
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
		executeBindingsOn(this.viewTitle);
	}

}
