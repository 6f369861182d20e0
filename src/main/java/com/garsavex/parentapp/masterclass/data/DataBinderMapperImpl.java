/*
 * Resolves view bindings for this masterclass package, yet its layout table and tag table hold
 * nothing. Any layout id therefore produces a null binding, and any tag produces 0.
 * collectDependencies names two mappers, the androidx base adapters one and the base data one,
 * creating both anew each time it runs.
 */
package com.garsavex.parentapp.masterclass.data;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Two slots for the two dependency mappers added below, androidx adapters first.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    return result;
  }
  /**
   * Never filled, so every get falls back to SparseIntArray's default of 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(0);
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The table is empty, so this branch is taken for every layoutId and the tag is never
    // inspected.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or zero-length input returns null so that views[0] is never touched.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // MasterClassDataTagMap has no entries, so every non-null tag misses and the result is 0.
    Integer tmpVal = MasterClassDataTagMap.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class MasterClassDataTagMap {

    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(0);
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
