/*
 * Carries the container activity's launch settings through an Intent as a hand-written Parcelable.
 * writeToParcel and createFromParcel must use the same field order, or values land in the wrong
 * fields. Each Boolean travels as an Int, 1 for true and 0 for false.
 */
package com.garsavex.parentapp.workbooksolution.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ContainerConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled: Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink: Boolean=false,
    val isComingFromFCM: Boolean=false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fragmentToLoad)
        out.writeInt(when (isToolbarEnabled) {
            true -> 1
            false -> 0
        })
        out.writeString(toolbarTitle)
        out.writeInt(when (isComingFromDeepLink) {
            true -> 1
            false -> 0
        })
        out.writeInt(when (isComingFromFCM) {
            true -> 1
            false -> 0
        })
    }

    override fun describeContents(): Int {
        return 0
    }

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
