/*
 * Holds a video id, said and a watched-till position as one value that Gson can read from JSON,
 * with said taken from the key studentAdmissionsId. It can also be passed through an Android
 * Parcel.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgressData(
    val videoId: Int,
    @SerializedName("studentAdmissionsId") val said: Int,
    val watchedTill: Long
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videoId)
        out.writeInt(said)
        out.writeLong(watchedTill)
    }

    /**
     * createFromParcel must read int, int, long in exactly the order writeToParcel writes them, or
     * every field shifts.
     */
    companion object CREATOR : Parcelable.Creator<ProgressData> {
        override fun createFromParcel(parcel: Parcel): ProgressData {
            return ProgressData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ProgressData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
