/*
 * Pairs a language code with a media URL, and writes both to a Parcel as strings in that order.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class MediaUrl(
    val lang_code: String,
    val media_url: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lang_code)
        parcel.writeString(media_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaUrl> {
        override fun createFromParcel(parcel: Parcel): MediaUrl {
            // Reads the two strings in the order they were written. The non-null assertions throw
            // if either comes back null.
            return MediaUrl(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MediaUrl?> {
            return arrayOfNulls(size)
        }
    }
}
