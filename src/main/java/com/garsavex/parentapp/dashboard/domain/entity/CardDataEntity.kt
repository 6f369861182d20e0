/*
 * Bundles a student's name, image, level, reward counts, rank, feature switches and several nested
 * entities, and lets the bundle be passed between Android components as a Parcelable.
 * writeToParcel flattens the fields in constructor order and hands each nested entity to its own
 * writeToParcel. CREATOR.createFromParcel reads the fields back in exactly that order, using each
 * nested type's CREATOR. Adding, removing or reordering a field requires the same change in both
 * methods, otherwise every later read picks up the wrong values.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * rewardProgramEnabled and xpNewTag have no defaults, so every caller must supply them even when
 * all other fields keep their defaults.
 */
data class CardDataEntity(
    val studentName: String = "",
    val profileImage: String = "",
    val allTimeReward: AllTimeRewardEntity? = null,
    val showPendingClasses: Boolean = false,
    val score: ScoreEntity? = null,
    val xPsConversionInfo: XPsConversionInfoEntity? = null,
    val levelRibbonImage: String = "",
    val levelNo: Int = 0,
    val levelName: String = "",
    val rank: RankEntity? = null,
    val levelUpReward: LevelUpRewardEntity? = null,
    val totalLEADos: Int = 0,
    val totalRewards: Int = 0,
    val isLeaderBoardEnabled: Boolean = false,
    val isAchievementEnabled: Boolean = false,
    val leaderBoardFallbackMsg: String? = null,
    val studentPopup: StudentPopUpResponseEntity? = null,
    val tod: ThoughtsGreetingEntity? = null,
    val regularClassId: Int? = 0,
    val rewardProgramEnabled: Boolean,
    val xpNewTag: Boolean
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.studentName)
        parcel.writeString(this.profileImage)
        // Each nullable nested entity is written as a 0 marker when absent, or as a 1 marker
        // followed by the entity's own fields; the reader checks the marker before calling that
        // entity's CREATOR.
        if (this.allTimeReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            allTimeReward.writeToParcel(parcel, flags)
        }

        // Non-null Booleans take a single int, 1 for true and 0 for false, with no presence
        // marker.
        parcel.writeInt(if (showPendingClasses) 1 else 0)

        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            score.writeToParcel(parcel, flags)
        }

        if (xPsConversionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            xPsConversionInfo.writeToParcel(parcel, flags)
        }

        parcel.writeString(this.levelRibbonImage)
        parcel.writeInt(this.levelNo)
        parcel.writeString(this.levelName)


        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rank.writeToParcel(parcel, flags)
        }

        if (levelUpReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            levelUpReward.writeToParcel(parcel, flags)
        }

        // totalLEADos and totalRewards go out as plain ints right after the nested
        // LevelUpRewardEntity, matching where the reader expects them.
        parcel.writeInt(this.totalLEADos)
        parcel.writeInt(this.totalRewards)
        parcel.writeInt(if (isLeaderBoardEnabled) 1 else 0)
        parcel.writeInt(if (isAchievementEnabled) 1 else 0)
        parcel.writeString(this.leaderBoardFallbackMsg)

        if (studentPopup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            studentPopup.writeToParcel(parcel, flags)
        }

        if (tod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tod.writeToParcel(parcel, flags)
        }

        // regularClassId defaults to 0, which is distinct from null: 0 is written as 1 then 0, and
        // null as a lone 0, so both values survive the round trip.
        if (regularClassId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.regularClassId)
        }
        parcel.writeInt(if (rewardProgramEnabled) 1 else 0)
        parcel.writeInt(if (xpNewTag) 1 else 0)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardDataEntity> {
            // Arguments are positional and are read in write order; the !! on the four non-null
            // strings throws if the parcel holds null there, while leaderBoardFallbackMsg stays
            // nullable.
            override fun createFromParcel(parcel: Parcel): CardDataEntity {
                return CardDataEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AllTimeRewardEntity.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ScoreEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else XPsConversionInfoEntity.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else RankEntity.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else LevelUpRewardEntity.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else StudentPopUpResponseEntity.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else ThoughtsGreetingEntity.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<CardDataEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
