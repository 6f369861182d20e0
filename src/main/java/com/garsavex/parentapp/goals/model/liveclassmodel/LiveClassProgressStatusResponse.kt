/*
 * Maps a JSON reply with a success flag, an optional message and optional ProgressData taken from
 * the data key. It lets this value pass through a Parcel by writing and reading those fields in
 * one fixed order: success, message, a presence int, then ProgressData's own fields.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LiveClassProgressStatusResponse(
    val success: Boolean,
    val msg: String?,
    @SerializedName("data")
    val progressData: ProgressData?
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // success is written as 1 or 0. createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(msg)
        // A leading flag marks whether progress data follows
        if (progressData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveClassProgressStatusResponse> {
        override fun createFromParcel(parcel: Parcel): LiveClassProgressStatusResponse {
            // Arguments are read in the order writeToParcel wrote them. Reading them in another
            // order would misalign every later field.
            return LiveClassProgressStatusResponse(
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else ProgressData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LiveClassProgressStatusResponse?> {
            return arrayOfNulls(size)
        }
    }

}
