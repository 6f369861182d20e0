/*
 * Holds a solution video's URL, its thumbnail URL and its cookies, and parcels them, nesting the
 * cookies model's own parcel data after the two strings.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolutionVideoModel(
    var videoUrl: String,
    var videoThumbnailUrl: String,
    var cookies: SolutionCookiesModel
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(videoUrl)
            writeString(videoThumbnailUrl)
            // Cookies are non-null, so no presence flag is written, and the reader always calls
            // SolutionCookiesModel.CREATOR after reading the two strings.
            cookies.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SolutionVideoModel> {
            override fun createFromParcel(parcel: Parcel) = SolutionVideoModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SolutionCookiesModel.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<SolutionVideoModel>(size)
        }
    }

}
