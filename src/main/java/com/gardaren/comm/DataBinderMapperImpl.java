/*
 * Resolves data-binding classes for two layouts: a layout resource id becomes a small case number,
 * the root view's tag is checked against the expected tag string, and the matching binding class
 * is built. getLayoutId runs the reverse lookup from tag to resource id, and collectDependencies
 * hands other layouts to the base adapters mapper.
 */
package com.gardaren.comm;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import app.core.common.Layouts;
import app.promo.binding.ResultBindingImpl;
import app.promo.binding.TitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an unknown id.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.activity_result, 1);
  INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.view_title, 2);
}
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // Zero means the layout is not one of these two, so null is returned and another mapper can
    // try.
    if (tag > 0) {
      final Object objTag = view.getTag();
      if(objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag) {
        case  1: {
          // A known id whose view carries any other tag throws instead of building a binding for
          // the wrong layout.
          if ("layout/activity_result_0".equals(objTag)) {
              return new ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + objTag);
        }
        case  2: {
          if ("layout/view_title_0".equals(objTag)) {
              return new TitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + objTag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int internalId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // Only the first view's tag is checked, and every path here ends in null or an exception.
    if(tag > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIdMap.get(tag);
    // Null tags and unknown tags both map to 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 is registered, so any other id gives null.
    return BrIds.brIdMap.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class BrIds {
    public static final SparseArray<String> brIdMap = new SparseArray<String>(2);

    static {
      brIdMap.put(0, "_all");
    }
  }

  private static class LayoutIds {
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(2);

    static {
      layoutIdMap.put("layout/activity_result_0", Layouts.activity_result);
      layoutIdMap.put("layout/view_title_0", Layouts.view_title);
    }
  }
}
