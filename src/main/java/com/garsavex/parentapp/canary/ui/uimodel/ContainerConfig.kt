/*
 * Carries settings for a fragment container as a Parcelable. It writes one string, a nullable
 * string and three booleans in a fixed order, and createFromParcel reads them back in that order.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class ContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled: Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink: Boolean = false,
    val isComingFromFCM: Boolean = false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentToLoad)
        // Booleans travel as ints, and any nonzero value reads back as true.
        parcel.writeInt(if (isToolbarEnabled) 1 else 0)
        parcel.writeString(toolbarTitle)
        parcel.writeInt(if (isComingFromDeepLink) 1 else 0)
        parcel.writeInt(if (isComingFromFCM) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(parcel: Parcel): ContainerConfig {
            // Reads follow writeToParcel's order field for field. fragmentToLoad is non-null, so a
            // null string at the front of the parcel throws here.
            return ContainerConfig(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ContainerConfig?> {
            return arrayOfNulls(size)
        }
    }
}
