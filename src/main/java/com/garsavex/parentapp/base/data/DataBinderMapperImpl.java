/*
 * Data binding mapper for this module. It registers no layouts, so its lookups resolve to null or
 * 0. It also returns the base adapters mapper as a dependency so the binding framework consults
 * that mapper too. Both getDataBinder overloads check the layout id against sLayoutIdCache before
 * touching any view.
 */
package com.garsavex.parentapp.base.data;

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
     * Maps a layout id to an internal index. SparseIntArray.get returns 0 for an absent key, which
     * the binder methods treat as a layout this mapper does not handle.
     */
    private static final SparseIntArray sLayoutIdCache;

    static {
        sLayoutIdCache = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (sLayoutIdCache.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read, which would otherwise throw.
        if (views == null || views.length == 0) {
            return null;
        }
        if (sLayoutIdCache.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps straight to 0. An unknown tag gets null from the map, which the next
        // line turns into 0.
        Integer tmpVal = tag == null ? Integer.valueOf(0) : LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class LayoutIdMap {
        static final HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<String,Integer>(0);
        }
    }

    /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
