/*
 * Holds a Zoom link, meeting ID and passcode, any of which may be null, and moves them through a
 * Parcel as three strings in a fixed order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Zoom model
 */
data class Zoom (
    @SerializedName("url")
    val url: String?,
    val meetingId: String?,
    val meetingPassCode: String?,
) : Parcelable {
    /**
     * Parcel.readString returns null where writeString was given null, so absent values survive
     * the round trip without presence flags.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(meetingId)
        parcel.writeString(meetingPassCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Zoom> {
        override fun createFromParcel(parcel: Parcel): Zoom {
            return Zoom(parcel)
        }

        override fun newArray(size: Int): Array<Zoom?> {
            return arrayOfNulls(size)
        }
    }
}
