/*
 * Carries an error description and type across Android parcels, writing and reading both strings
 * in one fixed order.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ErrorEntity(
    val description: String,
    val type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorEntity> {
        /**
         * Reads description and then type, matching the order in writeToParcel. Swapping either
         * side would swap the fields, and a null string read fails at !!.
         */
        override fun createFromParcel(parcel: Parcel): ErrorEntity {
            return ErrorEntity(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorEntity?> {
            return arrayOfNulls(size)
        }
    }
}
