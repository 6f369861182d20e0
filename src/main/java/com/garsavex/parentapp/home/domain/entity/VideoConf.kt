/*
 * Carries a meeting type plus optional Zoom and GMeet details as a Parcelable. writeToParcel and
 * the Parcel constructor must agree field by field: first the type string, then, for each optional
 * block, a presence int followed by that block's own fields.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Video conference details
 */
data class VideoConf(
    val meetingType: String,
    val zoom: Zoom?,
    val gmeet: GMeet?,
) : Parcelable {
    // Each optional value is preceded by a 0/1 flag telling whether it is present
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Zoom.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) GMeet.CREATOR.createFromParcel(parcel) else null,
    )

    /**
     * Writes 1 and then the nested fields, or only 0 when the value is absent. Reordering these
     * writes without changing the constructor shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingType)
        if (zoom == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            zoom.writeToParcel(parcel, flags)
        }
        if (gmeet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gmeet.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoConf> {
        override fun createFromParcel(parcel: Parcel): VideoConf {
            return VideoConf(parcel)
        }

        override fun newArray(size: Int): Array<VideoConf?> {
            return arrayOfNulls(size)
        }
    }
}
