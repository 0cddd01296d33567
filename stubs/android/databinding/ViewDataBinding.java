// Stand-in for the Android data-binding library, written from this app's callers.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of every generated binding: holds the root view, maps a layout's views into slots, and runs
 * pending bindings, handing the request to the binding that includes this one.
 */
public abstract class ViewDataBinding {

    private final View mRoot;
    private ViewDataBinding mContainingBinding;

    /**
     * Ignores the component and the field count, which the library's binding keeps.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    /**
     * Per slot, the layouts included under the view in that slot and the slots their bindings go to.
     */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Slot 0 is the root; a view whose id is in viewsWithIds goes to its slot; a view tagged
     * "layout/NAME_0" that the includes list under an enclosing slot is bound through the app's
     * mapper and its binding goes to the include's slot. Bound layouts inside are left to their
     * own binding.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        mapChildren(bindingComponent, root, 0, bindings, includes, viewsWithIds);
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, View view, int includeRow,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getTag() instanceof ViewDataBinding
                    || bindInclude(bindingComponent, child, includeRow, bindings, includes)) {
                continue;
            }
            int index = viewsWithIds == null ? -1 : viewsWithIds.get(child.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = child;
            }
            int row = index >= 0 && includes != null && includes.layouts[index] != null ? index : includeRow;
            mapChildren(bindingComponent, child, row, bindings, includes, viewsWithIds);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, int row,
            Object[] bindings, IncludedLayouts includes) {
        Object tag = child.getTag();
        if (includes == null || includes.layouts[row] == null || !(tag instanceof String)) {
            return false;
        }
        String name = (String) tag;
        if (!name.startsWith("layout/") || !name.endsWith("_0")) {
            return false;
        }
        name = name.substring("layout/".length(), name.length() - 2);
        String[] layouts = includes.layouts[row];
        for (int j = 0; j < layouts.length; j++) {
            int index = includes.indexes[row][j];
            if (layouts[j].equals(name) && bindings[index] == null) {
                bindings[index] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[row][j]);
                return true;
            }
        }
        return false;
    }

    /**
     * A plain tag here; the library, from API 14, stores the binding under its own tag id.
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setContainedBinding(ViewDataBinding included) {
        included.mContainingBinding = this;
    }

    /**
     * Runs the pending bindings now; an included binding asks the binding that holds it, which
     * runs its own and the included ones.
     */
    protected void requestRebind() {
        // Runs at once, where the library posts the rebind to the next frame.
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindings();
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();
}
