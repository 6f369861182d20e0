/*
 * Wraps one button label and parcels it as a single string.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ThoughtButtonEntity(
    val text: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThoughtButtonEntity> {
        /**
         * The !! throws if the parcel holds a null string at this position, but writeToParcel only
         * writes the non-null text.
         */
        override fun createFromParcel(parcel: Parcel): ThoughtButtonEntity {
            return ThoughtButtonEntity(
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThoughtButtonEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }
}
