/*
 * Holds the text and image fields of a student pop-up and carries them through an Android Parcel
 * as four strings, which CREATOR reads back in the same order.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class StudentPopUpData(
    val cta : String?,
    val description : String?,
    val heading : String?,
    val image : String?
) : Parcelable {

    /**
     * Writes cta, description, heading and image in that order; writeString accepts null, so an
     * absent field needs no presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        parcel.writeString(description)
        parcel.writeString(heading)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentPopUpData> {
        override fun createFromParcel(parcel: Parcel): StudentPopUpData {
            return StudentPopUpData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StudentPopUpData?> {
            return arrayOfNulls(size)
        }
    }
}
