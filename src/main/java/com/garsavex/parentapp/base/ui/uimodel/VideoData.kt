/*
 * Carries a video's ids, URL, playback position and subject details through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order, and each nullable number is
 * preceded by a 0/1 presence flag.
 */
package com.garsavex.parentapp.base.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class VideoData(
    val contentId: String?,
    val videoTitle: String?,
    val videoUrl: String?,
    var watchedTill: Long?,
    val totalDuration: Long?,
    val subjectName: String? = "",
    val shellName: String? = "",
    val shellNumber: Int? = 0,
    val isCreated: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(videoTitle)
        out.writeString(videoUrl)
        // The flag lets null survive the round trip: 1 then 5000 reads back as 5000, while a lone
        // 0 reads back as null.
        if (watchedTill == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(watchedTill!!)
        }
        if (totalDuration == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(totalDuration)
        }
        out.writeString(subjectName)
        out.writeString(shellName)
        // Same flag scheme, so the default shellNumber of 0 is written as 1 then 0 and stays
        // distinct from null.
        if (shellNumber == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shellNumber)
        }
        // Stored as an int; on reading, any nonzero value becomes true.
        out.writeInt(if (isCreated) {1} else {0})
    }

    companion object CREATOR : Parcelable.Creator<VideoData> {
        override fun createFromParcel(parcel: Parcel): VideoData {
            // Parcel reads are positional, so these arguments follow the exact write order.
            return VideoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {null} else {parcel.readLong()},
                if (parcel.readInt() == 0) {null} else {parcel.readLong()},
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {null} else {parcel.readInt()},
                isCreated = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
