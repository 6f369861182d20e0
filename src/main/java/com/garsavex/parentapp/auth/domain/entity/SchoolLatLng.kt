/*
 * Carries a school's name and optional coordinates, and is made Parcelable by hand. writeToParcel
 * and createFromParcel must agree on the order: name first, then a flag and value for latitude,
 * then the same for longitude.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SchoolLatLng(
    val name: String?,
    val latitude: Double?,
    val longitude: Double?
): Parcelable {
    companion object CREATOR : Parcelable.Creator<SchoolLatLng> {
        /**
         * Reads the fields back in write order. For example, flags 1 then 0 give a latitude and a
         * null longitude, and no second double is read.
         */
        override fun createFromParcel(parcel: Parcel): SchoolLatLng {
            // each nullable value is preceded by an int flag: 0 means null
            return SchoolLatLng(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { _ ->
                    parcel.readDouble()
                },
                parcel.readInt().takeIf { it != 0 }?.let { _ ->
                    parcel.readDouble()
                })
        }

        override fun newArray(size: Int): Array<SchoolLatLng?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.apply {
            // A null coordinate writes only the 0 flag, so the reader knows to skip the double.
            if (latitude == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(latitude)
            }
            if (longitude == null){
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(longitude)
            }
        }
    }

    override fun describeContents(): Int {
       return 0
    }
}
