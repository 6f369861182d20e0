package com.garsavex.parentapp.auth.utils;

import android.os.Parcelable;

/**
 * Marker interface for the Parcelable classes of the auth module.
 * */
public interface AuthMarker  extends Parcelable { }
