/*
 * Parcelable holder for a score's unit, integer value and XpImageUrl. They are written as string,
 * int, string and read back in that same order.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ScoreEntity(
    val unit: String,
    val value: Int,
    val XpImageUrl:String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeInt(value)
        parcel.writeString(XpImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<ScoreEntity> {
        /**
         * Both string reads use !!, so a parcel holding null for unit or XpImageUrl fails with
         * NullPointerException instead of building an entity.
         */
        override fun createFromParcel(parcel: Parcel): ScoreEntity {
            return ScoreEntity(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ScoreEntity?> {
            return arrayOfNulls(size)
        }
    }
}
