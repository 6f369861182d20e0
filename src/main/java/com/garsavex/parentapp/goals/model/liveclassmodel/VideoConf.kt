/*
 * Holds a meeting type, optional Zoom and GMeet sections and a URL, which Gson builds from JSON
 * and which can be carried through Parcels. Each nullable nested object is written as a 0 or 1
 * flag, followed by the object's own fields when the flag is 1.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoConf(
    val meetingType: String?,
    @SerializedName("zoom") val zoom: Zoom?,
    @SerializedName("gmeet") val gMeet: GMeet?,
    @SerializedName("url") val defaultUrl: String?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(meetingType)
        // The flag lets the reader tell a missing Zoom apart from one whose three strings are all
        // null.
        if (zoom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            zoom.writeToParcel(out, flags)
        }
        if (gMeet == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            gMeet.writeToParcel(out, flags)
        }
        out.writeString(defaultUrl)
    }

    companion object CREATOR : Parcelable.Creator<VideoConf> {
        override fun createFromParcel(parcel: Parcel): VideoConf {
            // Reads in write order: the type string, the Zoom flag and fields, the GMeet flag and
            // fields, then the URL.
            return VideoConf(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Zoom.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else GMeet.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VideoConf?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
