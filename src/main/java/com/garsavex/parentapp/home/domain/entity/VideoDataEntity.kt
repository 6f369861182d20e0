/*
 * Parcelable pair of ln and url strings, written and read back in that order; @Keep stops
 * shrinking tools from removing or renaming the class.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VideoDataEntity(
    val ln: String,
    val url: String,
) : Parcelable {
    /**
     * The !! throws if a null string is read, for example from a parcel that writeToParcel did not
     * produce.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ln)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoDataEntity> {
        override fun createFromParcel(parcel: Parcel): VideoDataEntity {
            return VideoDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<VideoDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}
