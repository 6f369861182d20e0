/*
 * Parcelable holder for a rank's unit, integer value and image URL. They are written as string,
 * int, string and read back in that same order.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class RankEntity(
    val unit: String,
    val value: Int,
    val rankImageUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeInt(value)
        parcel.writeString(rankImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<RankEntity> {
        /**
         * The !! asserts that both strings are non-null, matching the non-null unit and
         * rankImageUrl properties. A null string in the parcel throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): RankEntity {
            return RankEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RankEntity?> {
            return arrayOfNulls(size)
        }
    }
}
