/*
 * A data binding mapper whose layout table and tag map are both empty, so every lookup misses.
 * getDataBinder returns null for any layout id without ever reading a tag, and getLayoutId returns
 * 0 for any tag. Only collectDependencies contributes anything, by pointing at the library's base
 * adapters mapper.
 */
package com.garsavex.parentapp.test.data;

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
     * With capacity 0 and no puts, get returns 0 for every key, so the tag checks below never run.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // There is a single dependency, so the list is created with capacity 1.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] is read only when it
        // exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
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
        Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    private static class TagLookup {
        /**
         * This map is never filled, so the lookup in getLayoutId always finds nothing and returns
         * 0.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
    }

    /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
