/*
 * Holds one reading section: an id, an icon URL, an XP total, a type, a title and a completion
 * flag. They are parcelled as six flat values in declaration order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SmartReadingSectionEntity(
    val id: Int,
    val iconUrl: String,
    val totalXps: Int,
    val type: String,
    val title: String,
    val isComplete: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(iconUrl)
        parcel.writeInt(totalXps)
        parcel.writeString(type)
        parcel.writeString(title)
        // isComplete is stored as the int 1 or 0, and createFromParcel treats any non-zero value
        // as true.
        parcel.writeInt(if (isComplete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartReadingSectionEntity> {
            override fun createFromParcel(parcel: Parcel): SmartReadingSectionEntity {
                // Reads follow the write order exactly: int, string, int, string, string, int.
                // Swapping two same-typed fields would still decode but would assign the values to
                // the wrong properties.
                return SmartReadingSectionEntity(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SmartReadingSectionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
