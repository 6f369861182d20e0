/*
 * Pairs an image string with a text string and passes them through a Parcel as two strings, with
 * image first.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class HeaderTemplateEntity(
    val image: String,
    val text: String
) : Parcelable {
    /**
     * Reads in writeToParcel's order. Swapping either side would put the text into image and the
     * image into text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HeaderTemplateEntity> {
        override fun createFromParcel(parcel: Parcel): HeaderTemplateEntity {
            return HeaderTemplateEntity(parcel)
        }

        override fun newArray(size: Int): Array<HeaderTemplateEntity?> {
            return arrayOfNulls(size)
        }
    }
}
