/*
 * Carries a nullable meeting URL, read from the JSON key url, in a form that can travel through a
 * Parcel.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GMeet(
    @SerializedName("url")
    val meetingUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(meetingUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GMeet> {
        /**
         * Reads back the single string that writeToParcel wrote, so a null URL stays null.
         */
        override fun createFromParcel(parcel: Parcel): GMeet = GMeet(parcel.readString())
        override fun newArray(size: Int): Array<GMeet?> = arrayOfNulls(size)
    }
}
