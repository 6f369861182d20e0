/*
 * Holds a student popup's call-to-action text, description, heading and image, all nullable, and
 * makes it Parcelable by hand. The four strings are written in declaration order and read back in
 * that order, so writes and reads must change together.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentPopUpDataEntity(
    val cta: String?,
    val description: String?,
    val heading: String?,
    val image: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        parcel.writeString(description)
        parcel.writeString(heading)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentPopUpDataEntity> {
        override fun createFromParcel(parcel: Parcel): StudentPopUpDataEntity {
            // Arguments match by position, so a mismatch with the write order would silently swap
            // fields, for example heading and description.
            return StudentPopUpDataEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill when it
         * unparcels arrays.
         */
        override fun newArray(size: Int): Array<StudentPopUpDataEntity?> {
            return arrayOfNulls(size)
        }
    }

}
