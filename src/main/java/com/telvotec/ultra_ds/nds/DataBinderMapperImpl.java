/*
 * Maps data-binding layout tags and variable ids for this module to bindings, names and layout
 * ids, and lists two other mappers as dependencies. As the maps are filled here, both
 * getDataBinder methods return null after an optional tag check, and getLayoutId returns 0 for any
 * tag; only ids 0 and 1 resolve to names.
 */
package com.telvotec.ultra_ds.nds;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static class BrIdMap  {
    /**
     * convertBrIdToString reads this table, where id 0 gives "_all" and id 1 gives "game".
     */
    public static final  SparseArray<String> brNames = new SparseArray<>(2);

    static  {
      brNames.put(0, "_all");
      brNames.put(1, "game");
    }
  }

  public static class LayoutIdMap  {
    public static final  HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
  }

  public static final  SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout not listed skips the tag
        // check.
        if(tagRequiredIds.get(layoutId) > 0) {
          if(view.getTag() == null) throw new RuntimeException("view must have a tag");
        }
        return null;
      }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if(views == null || views.length == 0) {
          return null;
        }
        if(tagRequiredIds.get(layoutId) > 0) {
          if(views[0].getTag() == null) throw new RuntimeException("view must have a tag");
        }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
              if (tag == null) {
                return 0;
              }
            // An unknown tag yields 0, the same as a null tag.
            Integer tmpVal = DataBinderMapperImpl.LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
              // SparseArray.get returns null for an unlisted id, such as 2.
              String tmpVal = DataBinderMapperImpl.BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.telvotec.ultra_ds.DataBinderMapperImpl());
    return result;
  }
}
