/*
 * One ranking entry (name, rank, self flag, XP), made Parcelable by hand so it can be passed
 * through Android parcels and bundles.
 */
package com.garsavex.parentapp.achievement.data.model

import android.os.Parcel
import android.os.Parcelable

data class AchievementCommonRankModel(
    val name: String,
    val rank: String,
    val self: Boolean,
    val xps: Int,
):Parcelable {

    /**
     * Write order must match the read order in createFromParcel; the Boolean is stored as an Int,
     * 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(rank)
        out.writeInt(if (self) 1 else 0)
        out.writeInt(xps)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AchievementCommonRankModel> {
        override fun createFromParcel(parcel: Parcel): AchievementCommonRankModel {
            // Reads fields in write order; any nonzero Int becomes true for self.
            return AchievementCommonRankModel(
                parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AchievementCommonRankModel?> {
            return arrayOfNulls(size)
        }
    }
}
