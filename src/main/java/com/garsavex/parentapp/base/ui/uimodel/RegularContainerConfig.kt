/*
 * Carries the fragment a container should load, its toolbar settings, and whether the launch came
 * from a deep link or FCM. It passes these values through a Parcel in a fixed field order.
 */
package com.garsavex.parentapp.base.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RegularContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled : Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink : Boolean = false,
    val isComingFromFCM : Boolean = false
    ) : Parcelable {
    /**
     * Booleans come back as ints, where any non-zero value is true; fragmentToLoad must have been
     * written non-null, or the !! throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentToLoad)
        parcel.writeInt(if (isToolbarEnabled) 1 else 0)
        // The nullable title is written directly: it defaults to an empty string, and an
        // explicitly passed null is read back as null.
        parcel.writeString(toolbarTitle)
        parcel.writeInt(if(isComingFromDeepLink) 1 else 0)
        parcel.writeInt(if (isComingFromFCM) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegularContainerConfig> {
        override fun createFromParcel(parcel: Parcel): RegularContainerConfig {
            return RegularContainerConfig(parcel)
        }

        override fun newArray(size: Int): Array<RegularContainerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
