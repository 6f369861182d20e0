/*
 * Carries a student's dashboard card: name, image, rewards, score, level, rank, feature switches,
 * popup and greeting. Gson fills it from JSON, and it is passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel are a matched pair that must walk the
 * fields in the same order. A Parcel holds no field names, so one mismatch shifts every later
 * read. Nullable nested models and nullable Booleans carry a leading int flag (0 for null, 1 for
 * present), while non-null Ints and Booleans are written bare.
 */
package com.garsavex.parentapp.dashboard.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Only the annotated properties name their JSON keys; the rest are matched by Gson's naming
 * policy, so renaming an unannotated property changes which key it reads.
 */
data class CardDataModel(
    @SerializedName("studentname")
    val studentName: String?,

    @SerializedName("profileimage")
    val profileImage: String?,

    @SerializedName("alltime_reward")
    val allTimeReward: AllTimeRewardModel?,

    val showPendingClasses: Boolean,

    val score: ScoreModel?,
    val xPsConversionInfo: XPsConversionInfoModel?,
    val levelRibbonImage: String?,
    val levelNo: Int,
    val levelName: String?,
    val rank: RankModel?,
    val levelUpReward: LevelUpRewardModel?,
    val totalLEADos: Int,
    val totalRewards: Int,
    val isLeaderBoardEnabled: Boolean,
    val isAchievementEnabled: Boolean,

    @SerializedName("leaderBoard_msg")
    val leaderBoardFallbackMsg: String?,

    val studentPopup: StudentPopUpResponseModel?,

    val tod: ThoughtsGreeting? = null,

    @SerializedName("regular_class_id")
    val regularClassId: Int,

    val rewardProgramEnabled: Boolean?,

    val xpNewTag: Boolean?

) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. Each flagged field consumes its int flag
     * first, and only a nonzero flag goes on to read the nested model or the Boolean value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<AllTimeRewardModel>().createFromParcel(parcel),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ScoreModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else XPsConversionInfoModel.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else RankModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LevelUpRewardModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else StudentPopUpResponseModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ThoughtsGreeting.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentName)
        parcel.writeString(profileImage)
        // A 0 alone marks null; a 1 is followed by the nested model's own fields, which the
        // constructor reads back with the matching creator.
        if (allTimeReward == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            allTimeReward.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false, and are read back as readInt() !=
        // 0.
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
        parcel.writeString(levelRibbonImage)
        parcel.writeInt(levelNo)
        parcel.writeString(levelName)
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
        parcel.writeInt(totalLEADos)
        parcel.writeInt(totalRewards)
        parcel.writeInt(if (isLeaderBoardEnabled) 1 else 0)
        parcel.writeInt(if (isAchievementEnabled) 1 else 0)
        parcel.writeString(leaderBoardFallbackMsg)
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
        parcel.writeInt(regularClassId)
        // A nullable Boolean takes two ints when set: true writes 1, 1 and false writes 1, 0,
        // while null writes a single 0, matching the constructor's two-step read.
        if (rewardProgramEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (rewardProgramEnabled) 1 else 0)
        }

        if (xpNewTag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (xpNewTag) 1 else 0)
        }

    }

    /**
     * 0 declares that no file descriptors are among the written contents.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR is the creator Android looks up to rebuild this object; newArray
     * returns a null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<CardDataModel> {
        override fun createFromParcel(parcel: Parcel): CardDataModel {
            return CardDataModel(parcel)
        }

        override fun newArray(size: Int): Array<CardDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
