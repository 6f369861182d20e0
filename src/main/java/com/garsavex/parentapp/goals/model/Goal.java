/*
 * Marker type for goal models; every implementation must also be Parcelable, so it can travel in
 * Android intents and bundles.
 */
package com.garsavex.parentapp.goals.model;

import android.os.Parcelable;

public interface Goal extends Parcelable {

}
