/*
 * Carries one video's playback data between Android components as a Parcelable: cookie, ids, date,
 * title, media and YouTube ids, completion threshold, watched position, flags and optional XP
 * checkpoints. The Parcel constructor and writeToParcel must keep the same field order. Non-null
 * strings are read back with !!, and nullable Booleans and the checkpoint list get an int presence
 * flag before their value.
 */
package com.garsavex.parentapp.videoplayer.model

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.goals.model.liveclassmodel.XpCheckpoints

/**
 * Default values apply only when the model is built in code, because the Parcel constructor
 * supplies every field.
 */
data class VideoPlayerModel(
    val cookieValue: String? = "",
    var videoId: Int = 0,
    val videoDate: String = "",
    val completionPercentage: Int = 90,
    val videoTitle: String = "",
    val mediaUrl: String = "",
    var said: Int = 0,
    var watchedTill: Long = 0,
    val canMoveForward: Boolean = true,
    var isVideoSeen: Boolean = false,
    var youtubeVideoId: String = "",
    var isTaskCompleted: Boolean = false,
    var isBackPopupEnabled: Boolean? = false,
    var isXpCheckpointEnabled: Boolean? = false,
    var xpCheckpoints: MutableList<XpCheckpoints>? = null
) : Parcelable {
    /**
     * The cookie string is the only nullable string, so it is read without !!. Each nullable
     * Boolean reads a presence int, then a second int only when that flag is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        // Presence flag, then element count followed by each element's own parcel data
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<XpCheckpoints>(size).apply {
                repeat(size) { add(XpCheckpoints.CREATOR.createFromParcel(parcel)) }
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cookieValue)
        parcel.writeInt(videoId)
        parcel.writeString(videoDate)
        parcel.writeInt(completionPercentage)
        parcel.writeString(videoTitle)
        parcel.writeString(mediaUrl)
        parcel.writeInt(said)
        // Stored as a long, so playback positions above the Int range survive the round trip.
        parcel.writeLong(watchedTill)
        parcel.writeInt(if (canMoveForward) 1 else 0)
        parcel.writeInt(if (isVideoSeen) 1 else 0)
        parcel.writeString(youtubeVideoId)
        parcel.writeInt(if (isTaskCompleted) 1 else 0)
        // A null value writes a single 0. Otherwise it writes 1 and then the value, so false
        // writes 1, 0 and true writes 1, 1.
        if (this.isBackPopupEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackPopupEnabled!!) 1 else 0)
        }
        if (this.isXpCheckpointEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isXpCheckpointEnabled!!) 1 else 0)
        }
        // A null list writes only 0 and reads back as null. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        if (this.xpCheckpoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(xpCheckpoints!!.size)
            for (checkpoint in xpCheckpoints!!) {
                // Each checkpoint writes its own fields, which XpCheckpoints.CREATOR must read
                // back in the same layout.
                checkpoint.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoPlayerModel> {
        override fun createFromParcel(parcel: Parcel): VideoPlayerModel {
            return VideoPlayerModel(parcel)
        }

        override fun newArray(size: Int): Array<VideoPlayerModel?> {
            return arrayOfNulls(size)
        }
    }
}
