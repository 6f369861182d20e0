/*
 * Holds one text label and carries it across Android Parcels by writing and reading just that
 * single string.
 */
package com.garsavex.parentapp.base.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Button(
    var text: String
) : Parcelable {
    /**
     * Rebuilds the object from the string that writeToParcel wrote; a null string at this point
     * makes the !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(parcel)
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }
}
