/*
 * Describes how the container screen is set up (which fragment to load, whether a toolbar shows
 * and its title, and where the launch came from) and parcels itself so it can be passed as an
 * intent extra. Booleans are written as ints 1 or 0 and read back as nonzero checks.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled: Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink: Boolean = false,
    val isComingFromFCM: Boolean = false
) : Parcelable {
    /**
     * fragmentToLoad is forced non-null on read, while toolbarTitle may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentToLoad)
        parcel.writeInt(if (isToolbarEnabled) 1 else 0)
        parcel.writeString(toolbarTitle)
        parcel.writeInt(if (isComingFromDeepLink) 1 else 0)
        parcel.writeInt(if (isComingFromFCM) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(parcel: Parcel): ContainerConfig {
            return ContainerConfig(parcel)
        }

        override fun newArray(size: Int): Array<ContainerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
