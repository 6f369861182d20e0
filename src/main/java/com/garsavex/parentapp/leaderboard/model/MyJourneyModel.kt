/*
 * Carries the current level, earned XP and the list of LevelModel entries, and parcels them for
 * Android. The list is written as a count followed by each level through LevelModel's own
 * writeToParcel. createFromParcel reads the scalars first and then the levels in the same order.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class MyJourneyModel(
  val currentLevel: String?,
  val currentLevelId: Int,
  val earnedXps: Int,
  val levels: List<LevelModel> = emptyList()
):Parcelable{

    /**
     * The three scalar fields come before the list, so the reader must consume them before reading
     * the count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentLevel)
        parcel.writeInt(currentLevelId)
        parcel.writeInt(earnedXps)
        // Size followed by each level, without per-element null markers
        parcel.writeInt(levels.size)
        for (model in levels) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyJourneyModel> {
        override fun createFromParcel(parcel: Parcel): MyJourneyModel {
            val currentLevel = parcel.readString()
            val currentLevelId = parcel.readInt()
            val earnedXps = parcel.readInt()
            // The stored count drives the loop, and each createFromParcel call consumes one
            // level's fields, so a count of 3 reads three consecutive LevelModel records.
            val size = parcel.readInt()
            val levels = ArrayList<LevelModel>(size)
            var i = 0
            while (i != size) {
                levels.add(LevelModel.CREATOR.createFromParcel(parcel))
                i++
            }
            return MyJourneyModel(currentLevel, currentLevelId, earnedXps, levels)
        }

        override fun newArray(size: Int): Array<MyJourneyModel?> {
            return arrayOfNulls(size)
        }
    }
}
