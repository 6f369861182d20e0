package com.garsavex.parentapp.home.utils;

import android.os.Parcelable;

/**
 * Layout view models
 */
public interface LayoutViewMarker extends Parcelable {}
