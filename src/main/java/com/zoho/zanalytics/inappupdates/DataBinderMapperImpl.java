/*
 * Maps this module's layout ids to binding classes for the data binding runtime; version_alert is
 * its only layout. getDataBinder turns the app-wide layout id into a local constant, checks the
 * root view's tag and builds VersionAlertBindingImpl. getLayoutId and convertBrIdToString give the
 * reverse lookups, by tag string and by variable id. collectDependencies lists the mappers of the
 * base adapters and the main zanalytics module so that layouts from those modules can be resolved
 * too.
 */
package com.zoho.zanalytics.inappupdates;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zoho.zanalytics.inappupdates.databinding.VersionAlertBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_VERSIONALERT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.version_alert, LAYOUT_VERSIONALERT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for ids not in the table, so layouts from other modules skip
    // the block and yield null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_VERSIONALERT: {
          // Only this exact tag is accepted. Any other tag on a known layout raises an exception
          // rather than returning null.
          if ("layout/version_alert_0".equals(tag)) {
            return new VersionAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for version_alert is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload always returns null. A known layout id only triggers the tag check, which
    // throws if the first view has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag yields 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zoho.zanalytics.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids and values their names; id 0 maps to "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "separatorColor");
      sKeys.put(2, "blurIcon");
      sKeys.put(3, "maskIcon");
      sKeys.put(4, "buttonColor");
      sKeys.put(5, "diagnosisVar");
      sKeys.put(6, "title");
      sKeys.put(7, "textColor");
      sKeys.put(8, "scribbleIcon");
      sKeys.put(9, "defaultImpl");
      sKeys.put(10, "url");
      sKeys.put(11, "attachVar");
      sKeys.put(12, "arrowIcon");
      sKeys.put(13, "attachmentsTitle");
      sKeys.put(14, "backgroundRes");
      sKeys.put(15, "dialogVar");
      sKeys.put(16, "fileSize");
      sKeys.put(17, "ui");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // Reverse of the tag test in getDataBinder: the root tag string maps back to the
      // version_alert layout id.
      sKeys.put("layout/version_alert_0", R.layout.version_alert);
    }
  }
}
