/*
 * Wraps a single button label and parcels it as one string.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class ThoughtButton(val text: String) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThoughtButton> {
        override fun createFromParcel(parcel: Parcel): ThoughtButton {
            // text is non-null, so a null string read from the parcel makes !! throw a
            // NullPointerException.
            return ThoughtButton(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ThoughtButton?> {
            return arrayOfNulls(size)
        }
    }
}
