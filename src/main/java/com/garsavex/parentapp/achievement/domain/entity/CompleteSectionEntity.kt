/*
 * Pairs a title with a list of CompleteSectionDataEntity items and moves them through a Parcel as
 * a length-prefixed list followed by the title. AchievementEntity embeds it inline for its
 * complete and earned sections.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CompleteSectionEntity(
    val data: List<CompleteSectionDataEntity>,
    val title: String
) : Parcelable {
    /**
     * Reads the item count once, then that many items, so a stored 3 yields three entries. The
     * title is read last, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<CompleteSectionDataEntity>().apply {
            for(i in 0 until parcel.readInt()) {
                add(CompleteSectionDataEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteSectionEntity> {
        override fun createFromParcel(parcel: Parcel): CompleteSectionEntity {
            return CompleteSectionEntity(parcel)
        }

        override fun newArray(size: Int): Array<CompleteSectionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
