/*
 * Holds a gradient's start, end and orientation strings and parcels them as three strings in that
 * fixed order.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class StyleEntity(
    val gradientStart: String,
    val gradientEnd: String,
    val orientation: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<StyleEntity> {
        /**
         * Reads the strings back in the order writeToParcel wrote them. Each !! throws if a slot
         * holds null, which writeToParcel never writes because all three fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): StyleEntity {
            return StyleEntity(
                gradientStart = parcel.readString()!!,
                gradientEnd = parcel.readString()!!,
                orientation = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StyleEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradientStart)
        parcel.writeString(gradientEnd)
        parcel.writeString(orientation)
    }
}
