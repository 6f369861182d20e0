/*
 * Carries an error description and type as an AuthMarker, overriding the parcel members that
 * AuthMarker declares.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.auth.utils.AuthMarker

data class ErrorMessageEntity(
    val description: String,
    val type: String
) : AuthMarker {

    /**
     * Description is written before type, and createFromParcel reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorMessageEntity> {
        /**
         * Each readString result is forced non-null with !!, so a parcel holding a null string
         * throws instead of building the entity.
         */
        override fun createFromParcel(parcel: Parcel): ErrorMessageEntity {
            return ErrorMessageEntity(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ErrorMessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
