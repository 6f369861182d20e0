/*
 * Holds a validity flag with a title and description, defaulting to false and empty strings, and
 * writes them to a Parcel as an int followed by two strings.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class DownloadAccessEntity(
    val isValid: Boolean = false,
    val title: String = "",
    val description: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DownloadAccessEntity> {
        override fun createFromParcel(parcel: Parcel): DownloadAccessEntity {
            // Any nonzero int reads back as true; the strings come back in the order writeToParcel
            // writes them.
            return DownloadAccessEntity(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DownloadAccessEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isValid) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
    }
}
