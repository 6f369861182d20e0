/*
 * Holds a nullable meeting URL that Gson maps from the JSON key "url", and it is parcelable so it
 * can be passed between Android components.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GMeet(
    @SerializedName("url")
    val url: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GMeet> {
        /**
         * Reads back the single string that writeToParcel wrote, so a null url comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): GMeet {
            return GMeet(parcel.readString())
        }

        override fun newArray(size: Int): Array<GMeet?> {
            return arrayOfNulls(size)
        }
    }
}
