/*
 * Maps the layout ids of the game screens and rows to their binding classes for the data binding
 * library. Every lookup starts from layoutNames: getDataBinder uses it to check that a layout
 * belongs here, then picks the binding class from the root view's tag, while getLayoutId goes the
 * other way, from a tag to an id. Portrait and landscape forms of a layout share one id and differ
 * only in the tag prefix. BR ids are named through the app mapper's table.
 */
package com.telvotec.ultra_ds;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvotec.ultra_ds.databinding.AbcNdsActivityBillingBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameDetailBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameDetailBindingLandImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameDownloadingListBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameFavoriteBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameListBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsActivityGameSearchBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsFragmentGameInitializedBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsGameDownloadListItemBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsGameDownloadListItemBindingLandImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsGameNormalListItemBindingImpl;
import com.telvotec.ultra_ds.databinding.AbcNdsGameNormalListItemBindingLandImpl;
import com.telvotec.ultra_ds.nds.R;

// The mapper of the layouts whose bindings live in com.telvotec.ultra_ds.databinding; the app's
// com.telvotec.ultra_ds.nds.DataBinderMapperImpl collects it. The root tag tells portrait from landscape.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout id to layout base name for the nine layouts handled here. Both lookups below read only
   * this table, so a new layout needs an entry here as well as a case in the switch.
   */
  public static final SparseArray<String> layoutNames = new SparseArray<>(10);

  static {
    layoutNames.put(R.layout.abc_nds_activity_billing, "abc_nds_activity_billing");
    layoutNames.put(R.layout.abc_nds_activity_game_detail, "abc_nds_activity_game_detail");
    layoutNames.put(R.layout.abc_nds_activity_game_downloading_list, "abc_nds_activity_game_downloading_list");
    layoutNames.put(R.layout.abc_nds_activity_game_favorite, "abc_nds_activity_game_favorite");
    layoutNames.put(R.layout.abc_nds_activity_game_list, "abc_nds_activity_game_list");
    layoutNames.put(R.layout.abc_nds_activity_game_search, "abc_nds_activity_game_search");
    layoutNames.put(R.layout.abc_nds_fragment_game_initialized, "abc_nds_fragment_game_initialized");
    layoutNames.put(R.layout.abc_nds_game_download_list_item, "abc_nds_game_download_list_item");
    layoutNames.put(R.layout.abc_nds_game_normal_list_item, "abc_nds_game_normal_list_item");
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table gives null, which tells the caller that this mapper does not
    // bind that layout.
    String name = layoutNames.get(layoutId);
    if (name == null) {
      return null;
    }
    // The tag on a layout's root view names the folder and the layout, as "layout/name_0" or
    // "layout-land/name_0". Without it the variant cannot be chosen, so a missing tag throws.
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Once the id is known, the tag alone picks the class:
    // "layout-land/abc_nds_activity_game_detail_0" gives AbcNdsActivityGameDetailBindingLandImpl.
    // Only game detail, the download list item and the normal list item have a landscape case. A
    // landscape tag for any other layout, or any unlisted tag, falls through to the exception
    // below.
    switch (tag.toString()) {
      case "layout/abc_nds_activity_billing_0":
        return new AbcNdsActivityBillingBindingImpl(component, view);
      case "layout/abc_nds_activity_game_detail_0":
        return new AbcNdsActivityGameDetailBindingImpl(component, view);
      case "layout-land/abc_nds_activity_game_detail_0":
        return new AbcNdsActivityGameDetailBindingLandImpl(component, view);
      case "layout/abc_nds_activity_game_downloading_list_0":
        return new AbcNdsActivityGameDownloadingListBindingImpl(component, view);
      case "layout/abc_nds_activity_game_favorite_0":
        return new AbcNdsActivityGameFavoriteBindingImpl(component, view);
      case "layout/abc_nds_activity_game_list_0":
        return new AbcNdsActivityGameListBindingImpl(component, view);
      case "layout/abc_nds_activity_game_search_0":
        return new AbcNdsActivityGameSearchBindingImpl(component, view);
      case "layout/abc_nds_fragment_game_initialized_0":
        return new AbcNdsFragmentGameInitializedBindingImpl(component, view);
      case "layout/abc_nds_game_download_list_item_0":
        return new AbcNdsGameDownloadListItemBindingImpl(component, view);
      case "layout-land/abc_nds_game_download_list_item_0":
        return new AbcNdsGameDownloadListItemBindingLandImpl(component, view);
      case "layout/abc_nds_game_normal_list_item_0":
        return new AbcNdsGameNormalListItemBindingImpl(component, view);
      case "layout-land/abc_nds_game_normal_list_item_0":
        return new AbcNdsGameNormalListItemBindingLandImpl(component, view);
    }
    throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returns null for every layout id, so this mapper does not bind a layout from several root
    // views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Tries both prefixes against each name, so "layout-land/abc_nds_game_normal_list_item_0" and
    // its portrait form both give R.layout.abc_nds_game_normal_list_item. A null tag skips the
    // loop and, like an unknown tag, returns 0.
    for (int i = 0; tag != null && i < layoutNames.size(); i++) {
      String name = layoutNames.valueAt(i);
      if (tag.equals("layout/" + name + "_0") || tag.equals("layout-land/" + name + "_0")) {
        return layoutNames.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR ids are shared with the app mapper, so their names come from its BrIdMap; an id missing
    // there gives null.
    return com.telvotec.ultra_ds.nds.DataBinderMapperImpl.BrIdMap.brNames.get(localId);
  }
}
