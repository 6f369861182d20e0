/*
 * Parcels a score with the same layout as RankModel: the unit string, the integer value, then
 * XpImageUrl. Reads follow the writes exactly, so swapping the two readString calls would exchange
 * unit and XpImageUrl.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class ScoreModel(
    val unit:String?,
    val value:Int,
    val XpImageUrl:String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unit)
        parcel.writeInt(value)
        parcel.writeString(XpImageUrl)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScoreModel> {
        override fun createFromParcel(parcel: Parcel): ScoreModel {
            return ScoreModel(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScoreModel?> {
            return arrayOfNulls(size)
        }
    }
}
