/*
 * Carries a video's id, URL, title and optional cookie set through an Android Parcel using a
 * hand-written Parcelable. The write method and the private creator must agree on order: three
 * strings, then an int flag, then the nested Cookies fields only when that flag is 1.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CommonVideoModel(
    val videoId: String = "",
    val videoUrl: String = "",
    val videoTitle: String = "",
    val videoCookies: Cookies? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonVideoModel> = CommonVideoModelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoId)
        out.writeString(videoUrl)
        out.writeString(videoTitle)
        // The 0/1 flag tells the reader whether Cookies fields follow; without it a null cookie
        // set could not be told apart from the next data in the parcel.
        if (videoCookies == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            videoCookies.writeToParcel(out, flags)
        }
    }

    private class CommonVideoModelCreator : Parcelable.Creator<CommonVideoModel> {
        override fun createFromParcel(parcel: Parcel): CommonVideoModel =
            CommonVideoModel(
                videoId = parcel.readString()!!,
                videoUrl = parcel.readString()!!,
                videoTitle = parcel.readString()!!,
                videoCookies = if (parcel.readInt() == 0) null else Cookies.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<CommonVideoModel?> = arrayOfNulls(size)
    }
}
