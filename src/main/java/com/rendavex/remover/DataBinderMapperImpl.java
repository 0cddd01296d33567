/*
 * Turns a layout id into a generated binding object: layoutIds maps the id to a local index from 1
 * to 3, the view's tag is checked against that layout's tag string, and the matching binding class
 * is built. getLayoutId does the reverse lookup, from tag to layout id, and convertBrIdToString
 * names binding variable ids. collectDependencies returns the mappers of two other modules. The
 * lookup tables are filled in static blocks when each class loads.
 */
package com.rendavex.remover;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.resources.LayoutIds;
import app.resources.binding.FileItemBindingImpl;
import app.resources.binding.ResultBindingImpl;
import app.resources.binding.ScanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for an absent key, so 0 means the layout isn't one of these
     * three.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LayoutIds.activity_dup_file, 1);
        layoutIds.put(LayoutIds.activity_dup_result, 2);
        layoutIds.put(LayoutIds.fragment_dup, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<DataBinderMapper>(2);
        arrayList.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.gardaren.comm.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // Only id 0 is registered, so any other id gives null.
        return BrIdLookup.brIdToName.get(localizedId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: LayoutIds.fragment_dup gives 3 and a ScanBindingImpl, while an unlisted layout
        // gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // An untagged view can't be matched to a layout, so this throws rather than returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Only the exact tag passes; any other tag throws, and the message names the
                    // tag received.
                    if ("layout/activity_dup_file_0".equals(tag)) {
                        return new FileItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dup_file is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_dup_result_0".equals(tag)) {
                        return new ResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dup_result is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_dup_0".equals(tag)) {
                        return new ScanBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dup is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null and unknown tags both give 0.
        if (tag == null) {
            return 0;
        }
        Integer localizedValue = LayoutIdLookup.tagToLayoutId.get(tag);
        if (localizedValue != null) {
            return localizedValue;
        }
        return 0;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout or a tagged first view, and
        // throws otherwise, so this method never builds a binding.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    private static class BrIdLookup {
        public static final SparseArray<String> brIdToName = new SparseArray<>(2);

        static {
            brIdToName.put(0, "_all");
        }
    }

    private static class LayoutIdLookup {
        /**
         * Holds the same three tags that getDataBinder checks, mapped back to their layout ids.
         */
        public static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(3);

        static {
            tagToLayoutId.put("layout/activity_dup_file_0", LayoutIds.activity_dup_file);
            tagToLayoutId.put("layout/activity_dup_result_0", LayoutIds.activity_dup_result);
            tagToLayoutId.put("layout/fragment_dup_0", LayoutIds.fragment_dup);
        }
    }
}
