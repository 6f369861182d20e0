/*
 * Carries one achievement record between Android components by flattening it into a Parcel and
 * rebuilding it. Nested sections are written by their own writeToParcel and read back through
 * their CREATORs at the same positions, so the whole record becomes one sequence of strings, ints
 * and nested records. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them, because reordering either side shifts every later read.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AchievementEntity(
    val className: String,
    val completeSectionEntity: CompleteSectionEntity,
    val createdAt: String,
    val divName: String,
    val earnedSectionEntity: CompleteSectionEntity,
    val endDate: String,
    val firstName: String,
    val headerTemplateEntity: HeaderTemplateEntity,
    val id: String,
    val levelSectionEntity: LevelSectionEntity,
    val ofAcadYearCode: String,
    val pledgeTaken: Boolean,
    val rankingSectionEntity: RankingSectionEntity,
    val rewardSectionEntity: List<RewardSectionEntity>,
    val shareText: String,
    val startDate: String,
    val type: String
) : Parcelable {
    /**
     * Rebuilds the record from a Parcel. Each readString()!! throws if its slot holds null. The
     * two CompleteSectionEntity reads fill completeSectionEntity first and earnedSectionEntity
     * second.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        CompleteSectionEntity.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        CompleteSectionEntity.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        HeaderTemplateEntity.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        LevelSectionEntity.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        RankingSectionEntity.CREATOR.createFromParcel(parcel),
        ArrayList<RewardSectionEntity>().apply {
            // The count is read once, when the range is built. A stored count of 2 reads exactly
            // two reward records, and 0 gives an empty list.
            for (i in 0 until parcel.readInt()) {
                add(RewardSectionEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(className)
        completeSectionEntity.writeToParcel(parcel, flags)
        parcel.writeString(createdAt)
        parcel.writeString(divName)
        earnedSectionEntity.writeToParcel(parcel, flags)
        parcel.writeString(endDate)
        parcel.writeString(firstName)
        headerTemplateEntity.writeToParcel(parcel, flags)
        parcel.writeString(id)
        levelSectionEntity.writeToParcel(parcel, flags)
        parcel.writeString(ofAcadYearCode)
        // The Boolean is stored as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (pledgeTaken) 1 else 0)
        rankingSectionEntity.writeToParcel(parcel, flags)
        // The size goes first so the reader knows how many reward records follow.
        parcel.writeInt(rewardSectionEntity.size)
        rewardSectionEntity.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(shareText)
        parcel.writeString(startDate)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework and outer readers use CREATOR to rebuild instances, and newArray returns an
     * all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<AchievementEntity> {
        override fun createFromParcel(parcel: Parcel): AchievementEntity {
            return AchievementEntity(parcel)
        }

        override fun newArray(size: Int): Array<AchievementEntity?> {
            return arrayOfNulls(size)
        }
    }
}
