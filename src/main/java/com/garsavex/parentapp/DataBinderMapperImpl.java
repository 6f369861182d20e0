package com.garsavex.parentapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import vj.ActivityQrScannerBinding;

/**
 * The app module's own mapper (normally generated): the data-bound layouts of the app module that
 * no feature module's mapper lists.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_qr_scanner) {
            Object tag = view.getTag();
            if ("layout/activity_qr_scanner_0".equals(tag)) {
                return new ActivityQrScannerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_qr_scanner is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_qr_scanner_0".equals(tag) ? R.layout.activity_qr_scanner : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
