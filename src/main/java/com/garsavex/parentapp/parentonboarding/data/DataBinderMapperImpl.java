/*
 * Data binding mapper for the onboarding data package that registers no layouts of its own. Both
 * lookup tables are empty, so every getDataBinder call returns null and getLayoutId returns 0.
 * collectDependencies names the two mappers it relies on.
 */
package com.garsavex.parentapp.parentonboarding.data;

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
     * Empty, so get returns the default 0 for any layout id.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static class TagLookup {
        static final HashMap<String, Integer> tagIds = new HashMap<>(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Because layoutIds.get always yields 0 here, the first test holds, and null is returned
        // before the tag is read.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array checks run in order, so a null or empty array returns null before views[0] is
        // touched.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer num;
        // A null tag returns 0 before the map is used; any other tag misses the empty map and also
        // gives 0.
        if (tag == null || (num = TagLookup.tagIds.get(tag)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /** Data binding 9 asks mappers for BR names; this one answers none. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
