/*
 * Holds one level's data (its XP range, completed and active flags, an optional reward and
 * optional resource ids) and flattens it to and from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep, because fields go in and come out in one fixed
 * order. Each nullable non-string field is preceded by an int marker: 0 for null, 1 for present.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.dashboard.domain.entity.LevelUpRewardEntity

data class LevelModel(
    val level: Int,
    val levelName: String?,
    val minRequiredXps: Int,
    val maxRequiredXps: Int,
    val isLevelCompleted: Boolean,
    val isLevelActive: Boolean,
    val otherStudents: String?,
    var levelUpReward: LevelUpRewardEntity?,
    var rankImageId: Int?,
    var capsuleColorRid: Int?,
    var rightTickId: Int?,

    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(level)
        parcel.writeString(levelName)
        parcel.writeInt(minRequiredXps)
        parcel.writeInt(maxRequiredXps)
        // Booleans are stored as the ints 1 or 0, and the reader turns any nonzero int back into
        // true.
        parcel.writeInt(if (isLevelCompleted) 1 else 0)
        parcel.writeInt(if (isLevelActive) 1 else 0)
        parcel.writeString(otherStudents)
        // For example, rankImageId = null writes only 0, while rankImageId = 7 writes 1 and then
        // 7, so the reader knows whether a value follows.
        if (levelUpReward == null) parcel.writeInt(0) else{ parcel.writeInt(1)
            levelUpReward!!.writeToParcel(parcel, flags) }
        if (rankImageId == null) parcel.writeInt(0) else{ parcel.writeInt(1)
            rankImageId!!.let { parcel.writeInt(it) } }
        if (capsuleColorRid == null) parcel.writeInt(0) else{ parcel.writeInt(1)
            capsuleColorRid!!.let { parcel.writeInt(it) } }
        if (rightTickId == null) parcel.writeInt(0) else{ parcel.writeInt(1)
            rightTickId!!.let { parcel.writeInt(it) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelModel> {
        override fun createFromParcel(parcel: Parcel): LevelModel {
            // Reads values in exactly the order writeToParcel wrote them, so changing a field on
            // one side only shifts every later read.
            return LevelModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt()==0) null else LevelUpRewardEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<LevelModel?> {
            return arrayOfNulls(size)
        }
    }

}
