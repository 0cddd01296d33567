/*
 * Resolves data-binding classes for the app module's ten layouts: getDataBinder maps a layout
 * resource id to a case number, checks the root view's tag string and builds the binding class
 * paired with that layout. getLayoutId reverses a tag to its resource id, convertBrIdToString
 * knows only id 0, and collectDependencies returns the mappers that resolve layouts outside this
 * table. The case numbers, tag strings and resource ids in both lookup tables must stay in step,
 * so a new layout needs a lookup entry, a switch case and a tag map entry.
 */
package com.gardaren.freeup;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.view.View;

import app.databinding.ApkListBinding;
import app.databinding.AppInfoBinding;
import app.databinding.DeviceInfoBinding;
import app.databinding.HomeBinding;
import app.databinding.FileDetailBinding;
import app.databinding.FileListBinding;
import app.databinding.ScanLogBinding;
import app.databinding.SplashBinding;
import app.databinding.TitleOnlyBinding;
import app.databinding.TitleWrapBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for an id that was never put.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_apk, 1);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_app, 2);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_clean, 3);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_detail, 4);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_duplicate_cleaner, 5);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_file, 6);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_home, 7);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_large_file, 8);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.activity_splash, 9);
  INTERNAL_LAYOUT_ID_LOOKUP.put(com.mixedupapp.gardaren.R.layout.fragment_apk, 10);
}
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
    int tag = INTERNAL_LAYOUT_ID_LOOKUP.get(internalId);
    // Zero means the id is not one of these ten layouts, so null is returned and a dependency
    // mapper can resolve it.
    if (tag > 0) {
      final Object objTag = view.getTag();
      // A bound layout root is matched by its tag string, so an untagged view cannot be paired
      // with a binding and fails at once.
      if(objTag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(tag) {
        case  1: {
          // Binding class names do not follow layout names. For example, activity_apk builds
          // TitleOnlyBinding, activity_clean builds ScanLogBinding, activity_detail builds
          // DeviceInfoBinding and activity_large_file builds FileListBinding, so check this switch
          // before renaming either side.
          if ("layout/activity_apk_0".equals(objTag)) {
              return new TitleOnlyBinding(component, view);
          }
          // A known id whose view carries any other tag throws IllegalArgumentException naming the
          // layout, instead of returning null or a binding for the wrong layout.
          throw new IllegalArgumentException("The tag for activity_apk is invalid. Received: " + objTag);
        }
        case  2: {
          if ("layout/activity_app_0".equals(objTag)) {
              return new AppInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app is invalid. Received: " + objTag);
        }
        case  3: {
          if ("layout/activity_clean_0".equals(objTag)) {
              return new ScanLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean is invalid. Received: " + objTag);
        }
        case  4: {
          if ("layout/activity_detail_0".equals(objTag)) {
              return new DeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + objTag);
        }
        case  5: {
          // The duplicate cleaner screen reuses the generic TitleWrapBinding rather than a binding
          // of its own.
          if ("layout/activity_duplicate_cleaner_0".equals(objTag)) {
              return new TitleWrapBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_duplicate_cleaner is invalid. Received: " + objTag);
        }
        case  6: {
          if ("layout/activity_file_0".equals(objTag)) {
              return new FileDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_file is invalid. Received: " + objTag);
        }
        case  7: {
          if ("layout/activity_home_0".equals(objTag)) {
              // activity_home binds to HomeBinding; changing either side requires
              // updating this case and the tag map.
              return new HomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + objTag);
        }
        case  8: {
          if ("layout/activity_large_file_0".equals(objTag)) {
              return new FileListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_large_file is invalid. Received: " + objTag);
        }
        case  9: {
          // Each case pairs exactly one tag string with one binding class, so a tag mismatch never
          // falls through to a later case.
          if ("layout/activity_splash_0".equals(objTag)) {
              return new SplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + objTag);
        }
        case  10: {
          if ("layout/fragment_apk_0".equals(objTag)) {
              // The only fragment layout here, used by ApkListBinding.
              return new ApkListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apk is invalid. Received: " + objTag);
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
    // Only the first view's tag is validated, and both paths end in null or an exception, so an
    // array of views never gets a binding from this mapper.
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
    // Null tags and unknown tags both give 0, which callers receive in place of a resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0, "_all", is registered, so any other id yields null.
    return BrIds.brIdMap.get(id);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Order lists the base adapters first, then the comm and rendavex modules, each resolving
    // its own layouts.
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The comm mapper resolves activity_result and view_title, the layouts behind
    // NormalResultActivity and its title bar.
    result.add(new com.gardaren.comm.DataBinderMapperImpl());
    result.add(new com.rendavex.remover.DataBinderMapperImpl());
    return result;
  }

  private static class BrIds {
    public static final SparseArray<String> brIdMap = new SparseArray<String>(2);

    static {
      brIdMap.put(0, "_all");
    }
  }

  private static class LayoutIds {
    /**
     * Keyed by the same tag strings checked in getDataBinder, with values equal to the resource
     * ids in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(10);

    static {
      layoutIdMap.put("layout/activity_apk_0", com.mixedupapp.gardaren.R.layout.activity_apk);
      layoutIdMap.put("layout/activity_app_0", com.mixedupapp.gardaren.R.layout.activity_app);
      layoutIdMap.put("layout/activity_clean_0", com.mixedupapp.gardaren.R.layout.activity_clean);
      layoutIdMap.put("layout/activity_detail_0", com.mixedupapp.gardaren.R.layout.activity_detail);
      layoutIdMap.put("layout/activity_duplicate_cleaner_0", com.mixedupapp.gardaren.R.layout.activity_duplicate_cleaner);
      layoutIdMap.put("layout/activity_file_0", com.mixedupapp.gardaren.R.layout.activity_file);
      layoutIdMap.put("layout/activity_home_0", com.mixedupapp.gardaren.R.layout.activity_home);
      layoutIdMap.put("layout/activity_large_file_0", com.mixedupapp.gardaren.R.layout.activity_large_file);
      layoutIdMap.put("layout/activity_splash_0", com.mixedupapp.gardaren.R.layout.activity_splash);
      layoutIdMap.put("layout/fragment_apk_0", com.mixedupapp.gardaren.R.layout.fragment_apk);
    }
  }
}
