/*
 * Holds an int id and three strings, and writes them to a Parcel as id, image, name and title, the
 * same order the Parcel constructor reads them.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LevelSectionEntity(
    val id: Int,
    val image: String,
    val name: String,
    val title: String
) : Parcelable {
    /**
     * Any change to field order or type here must be mirrored in writeToParcel, since the Parcel
     * carries only values and no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelSectionEntity> {
        override fun createFromParcel(parcel: Parcel): LevelSectionEntity {
            return LevelSectionEntity(parcel)
        }

        override fun newArray(size: Int): Array<LevelSectionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
