/*
 * Carries a fragment name, toolbar settings and two origin flags, and writes them to a Parcel by
 * hand so they can travel in an intent or bundle. createFromParcel reads the fields back in
 * exactly the order they were written.
 */
package com.garsavex.parentapp.practicetest.ui.uimodel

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
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentToLoad)
        // Booleans travel as ints: true is written as 1, and any non-zero int reads back as true.
        parcel.writeInt(if (isToolbarEnabled) 1 else 0)
        parcel.writeString(toolbarTitle)
        parcel.writeInt(if (isComingFromDeepLink) 1 else 0)
        parcel.writeInt(if (isComingFromFCM) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(parcel: Parcel): ContainerConfig = ContainerConfig(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ContainerConfig?> = arrayOfNulls(size)
    }
}
