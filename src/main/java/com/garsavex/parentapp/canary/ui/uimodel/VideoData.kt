/*
 * Carries one video's identity, title, URL, playback progress and shell details, and implements
 * Parcelable so it can travel inside an Android Parcel. writeToParcel writes the fields in a fixed
 * order, and createFromParcel reads them back in exactly that order. A change to one method must
 * therefore be mirrored in the other.
 */
package com.garsavex.parentapp.canary.ui.uimodel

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

    /**
     * Parcel.writeString accepts null, so string fields need no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(videoTitle)
        parcel.writeString(videoUrl)
        // Nullable values are written as a presence flag followed by the value
        watchedTill?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        totalDuration?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(subjectName)
        parcel.writeString(shellName)
        shellNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // isCreated is stored as an Int: 1 for true and 0 for false.
        parcel.writeInt(if (isCreated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so it is exposed as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<VideoData> {
        /**
         * Arguments are read in write order. For example, a watchedTill flag of 0 yields null and
         * no Long is read, which keeps later reads aligned. Any nonzero Int read for isCreated
         * counts as true.
         */
        override fun createFromParcel(parcel: Parcel): VideoData {
            return VideoData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VideoData?> {
            return arrayOfNulls(size)
        }
    }
}
