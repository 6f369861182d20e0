/*
 * Carries a type and a target screen string, and parcels them as two strings that are read back in
 * the same order they are written.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CanaryAction(val type: String, val toScreen: String) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(toScreen)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<CanaryAction> {
        override fun createFromParcel(parcel: Parcel): CanaryAction {
            // Each read is forced non-null, so a null string in either slot of the parcel throws
            // here.
            return CanaryAction(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CanaryAction?> {
            return arrayOfNulls(size)
        }
    }
}
