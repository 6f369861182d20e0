/*
 * Flattens a video-screen model into an Android Parcel and rebuilds it, so it can travel between
 * components. writeToParcel and CREATOR.createFromParcel must walk the nine fields in the same
 * order. Nullable numbers and objects carry a 0/1 flag ahead of their value, while strings rely on
 * writeString and readString to carry null themselves. The nested Cookies and each VideoData item
 * are written and read through their own writeToParcel and CREATOR.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CommonVideoModel(
    val videoCookies: Cookies?,
    var clickedPosition: Int?,
    val saId: Int?,
    val fromScreen: String?,
    val videoData: List<VideoData>?,
    val contentType: String? = "VIDEO",
    val activityType: String?,
    val classId: Int?,
    var buttonType: String? = ""
) : Parcelable {

    // Nullable values are written with a leading 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable property is copied to a local first so the null check can smart-cast it;
        // clickedPosition is a var, and a var property cannot be smart-cast directly.
        val videoCookies = videoCookies
        if (videoCookies == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            videoCookies.writeToParcel(parcel, flags)
        }
        val clickedPosition = clickedPosition
        if (clickedPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(clickedPosition)
        }
        val saId = saId
        if (saId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saId)
        }
        parcel.writeString(fromScreen)
        val videoData = videoData
        if (videoData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many to read. A list of
            // three writes 1, 3, then three VideoData records. An empty list writes 1, 0 and comes
            // back as an empty list, not null.
            parcel.writeInt(videoData.size)
            for (data in videoData) {
                data.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(contentType)
        parcel.writeString(activityType)
        val classId = classId
        if (classId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classId)
        }
        parcel.writeString(buttonType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonVideoModel> {
        override fun createFromParcel(parcel: Parcel): CommonVideoModel {
            val videoCookies = if (parcel.readInt() == 0) null else Cookies.CREATOR.createFromParcel(parcel)
            val clickedPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val saId = if (parcel.readInt() == 0) null else parcel.readInt()
            val fromScreen = parcel.readString()
            val videoData = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<VideoData>(size)
                repeat(size) {
                    list.add(VideoData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val contentType = parcel.readString()
            val activityType = parcel.readString()
            val classId = if (parcel.readInt() == 0) null else parcel.readInt()
            val buttonType = parcel.readString()
            // Every argument is passed explicitly, so a null contentType or buttonType read from
            // the parcel stays null instead of taking the constructor default.
            return CommonVideoModel(
                videoCookies,
                clickedPosition,
                saId,
                fromScreen,
                videoData,
                contentType,
                activityType,
                classId,
                buttonType
            )
        }

        override fun newArray(size: Int): Array<CommonVideoModel?> {
            return arrayOfNulls(size)
        }
    }
}
