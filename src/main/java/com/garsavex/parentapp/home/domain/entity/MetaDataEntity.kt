/*
 * Parcels a title, a description, a background URL and a background colour as four strings,
 * written and read in that order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class MetaDataEntity(
    val title: String,
    val description: String,
    val backgroundUrl: String,
    val backgroundColor: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(backgroundUrl)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaDataEntity> {
        /**
         * Each read uses !!, so a null string anywhere in the parcel throws NullPointerException
         * instead of building the entity. The non-null properties mean writeToParcel never writes
         * one.
         */
        override fun createFromParcel(parcel: Parcel): MetaDataEntity {
            return MetaDataEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MetaDataEntity?> {
            return arrayOfNulls(size)
        }
    }

}
