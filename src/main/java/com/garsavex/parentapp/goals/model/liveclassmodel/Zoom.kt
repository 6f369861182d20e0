/*
 * Holds a nullable meeting URL, id and passcode, where Gson fills meetingUrl from the JSON key
 * url. The three strings are written to and read from a Parcel.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Zoom(
    @SerializedName("url") val meetingUrl: String?,
    val meetingId: String?,
    val meetingPassCode: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Zoom> {
        override fun createFromParcel(parcel: Parcel): Zoom {
            // Reads URL, id and passcode in the order writeToParcel writes them; VideoConf calls
            // this right after reading a 1 flag.
            return Zoom(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Zoom?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(meetingUrl)
        out.writeString(meetingId)
        out.writeString(meetingPassCode)
    }
}
