/*
 * Data binding mapper with no layouts of its own. Its layout table and tag table are both empty,
 * so it never creates a binding and resolves no tag to a layout id. Its only real work is handing
 * the framework two other mappers through collectDependencies.
 */
package com.garsavex.parentapp.practicetest.data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Empty table, so SparseIntArray.get returns its default 0 for every id, and each "> 0" test
   * below is false.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also consults each mapper returned here, so layouts from these two modules can
    // still be bound.
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // LAYOUT_IDS is empty, so this never throws and the method always returns null, leaving the
    // layout to other mappers.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map; 0 is also the answer for any tag not in the
    // empty map.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = TagLookup.LAYOUT_IDS_BY_TAG.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  // Maps layout tags to their layout ids
  private static class TagLookup {
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(0);
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
