/*
 * Holds the gradient start, gradient end and orientation of a style as three nullable strings, and
 * copies them to and from an Android Parcel.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class Style(
    val gradientStart : String?,
    val gradientEnd : String?,
    val orientation : String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gradientStart)
        parcel.writeString(gradientEnd)
        parcel.writeString(orientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Style> {
        /**
         * Reads gradientStart, gradientEnd and orientation in the order writeToParcel wrote them;
         * a null that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): Style {
            return Style(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Style?> {
            return arrayOfNulls(size)
        }
    }
}
