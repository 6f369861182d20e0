/*
 * Describes one ranked entry with a name, rank text, a self flag and an xps count. It is written
 * to a Parcel as two strings followed by two ints.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class RankEntity(
    val name: String,
    val rank: String,
    val self: Boolean,
    val xps: Int
) : Parcelable {
    /**
     * The field order must match writeToParcel: name, rank, self flag, then xps.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(rank)
        parcel.writeInt(if (self) 1 else 0)
        parcel.writeInt(xps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankEntity> {
        override fun createFromParcel(parcel: Parcel): RankEntity {
            return RankEntity(parcel)
        }

        override fun newArray(size: Int): Array<RankEntity?> {
            return arrayOfNulls(size)
        }
    }
}
