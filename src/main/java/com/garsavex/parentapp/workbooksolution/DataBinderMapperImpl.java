/*
 * The data-binding runtime gives this mapper a layout id and an inflated root view, and gets back
 * a binding or null. It accepts only the workbook-solution container layout, and only when the
 * root's tag matches exactly. The tag-to-layout lookup is the reverse of that match.
 */
package com.garsavex.parentapp.workbooksolution;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garsavex.parentapp.R;

import databinding.ContainerActivityBinding;

/**
 * The workbook-solution module's data-binding mapper (normally generated): its one layout,
 * activity_work_book_solution_container, to ContainerActivityBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Both getDataBinder and getLayoutId compare against this exact tag string.
     */
    private static final String TAG = "layout/activity_work_book_solution_container_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Null tells the caller that this mapper does not handle the layout.
        if (layoutId != R.layout.activity_work_book_solution_container) {
            return null;
        }
        Object tag = view.getTag();
        // A missing tag is null, fails equals, and throws with "null" in the message.
        if (!TAG.equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_work_book_solution_container is invalid. Received: " + tag);
        }
        return new ContainerActivityBinding(component, view);
    }

    /**
     * This mapper handles no layout with several root views, so it returns null for every layout
     * id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // An unknown or null tag yields 0, which is not a valid resource id.
        return TAG.equals(tag) ? R.layout.activity_work_book_solution_container : 0;
    }

    /** Data binding 9 asks mappers for BR names; this layout binds no variables by name. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
