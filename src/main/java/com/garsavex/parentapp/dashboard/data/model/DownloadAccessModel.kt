/*
 * Carries a validity flag with a title and description, and parcels them by hand as an int
 * followed by two strings, which CREATOR reads back in the same order.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class DownloadAccessModel (
    val isValid: Boolean,
    val title: String?,
    val description: String?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DownloadAccessModel> {
        override fun createFromParcel(parcel: Parcel): DownloadAccessModel {
            // isValid is non-null, so no presence marker is written and nonzero means true. The
            // strings may be null because Parcel handles null strings itself.
            val isValid = (parcel.readInt() != 0)
            val title = parcel.readString()
            val description = parcel.readString()

            return DownloadAccessModel(isValid, title, description)
        }

        override fun newArray(size: Int): Array<DownloadAccessModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isValid) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(description)
    }
}
