/*
 * Holds optional course and video details and parcels them as six nullable strings.
 * createFromParcel passes them to the constructor in the same order that writeToParcel writes
 * them. Reordering the fields in either place shifts every value into the wrong property.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class MetaData(
    val celebrityName: String? = null,
    val courseId: String? = null,
    val courseName: String? = null,
    val videoType: String? = null,
    val videoId: String? = null,
    val sessionNumber: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MetaData> {
        override fun createFromParcel(parcel: Parcel): MetaData {
            return MetaData(
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MetaData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Null properties are written as null strings, so an instance whose fields are all null
     * round-trips unchanged.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(celebrityName)
        parcel.writeString(courseId)
        parcel.writeString(courseName)
        parcel.writeString(videoType)
        parcel.writeString(videoId)
        parcel.writeString(sessionNumber)
    }

    override fun describeContents(): Int {
        return 0
    }
}
