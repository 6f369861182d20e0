/*
 * Parcels a rank as a nullable unit, a required integer value and a nullable image URL.
 * writeToParcel and CREATOR must keep the string, int, string order in step.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class RankModel(
    val unit:String?,
    val value:Int,
    val rankImageUrl:String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeInt(value)
        parcel.writeString(rankImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankModel> {
        override fun createFromParcel(parcel: Parcel): RankModel {
            // value is a non-null Int, so it is written and read with no presence flag, unlike
            // Payload's popupViewed.
            return RankModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RankModel?> {
            return arrayOfNulls(size)
        }
    }
}
