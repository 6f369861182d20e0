/*
 * Holds a count with an image and a label, and moves them through a Parcel as one int followed by
 * two strings.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CompleteSectionDataEntity(
    val count: Int,
    val image: String,
    val label: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes: count, then image, then label. The Parcel
     * carries no field names, so both sides must change together.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(image)
        parcel.writeString(label)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteSectionDataEntity> {
        override fun createFromParcel(parcel: Parcel): CompleteSectionDataEntity {
            return CompleteSectionDataEntity(parcel)
        }

        override fun newArray(size: Int): Array<CompleteSectionDataEntity?> {
            return arrayOfNulls(size)
        }
    }
}
