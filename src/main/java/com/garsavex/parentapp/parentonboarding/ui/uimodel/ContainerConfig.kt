/*
 * Describes which fragment the onboarding container should load, plus toolbar and launch-origin
 * flags, and is parcelable so it can travel in an Intent extra.
 */
package com.garsavex.parentapp.parentonboarding.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled: Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink: Boolean = false,
    val isComingFromFCM: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fragmentToLoad)
        // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value
        // as true.
        parcel.writeInt(if (isToolbarEnabled) 1 else 0)
        // toolbarTitle may be null and is read back without !!, unlike fragmentToLoad.
        parcel.writeString(toolbarTitle)
        parcel.writeInt(if (isComingFromDeepLink) 1 else 0)
        parcel.writeInt(if (isComingFromFCM) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContainerConfig> {
        override fun createFromParcel(parcel: Parcel): ContainerConfig {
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
