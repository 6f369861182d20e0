/*
 * Holds two RankEntity lists and a title, and flattens them into a Parcel as two length-prefixed
 * lists followed by the title. RankEntity.writeToParcel writes each list's items, and RankEntity's
 * CREATOR reads them back.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class RankingSectionEntity(
    val allSchoolEntity: List<RankEntity>,
    val myClassEntities: List<RankEntity>,
    val title: String
) : Parcelable {
    /**
     * The first count and its items fill allSchoolEntity, and the second fill myClassEntities. For
     * example, counts 3 and 1 read three and then one RankEntity before the title.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<RankEntity>().apply {
            for (i in 0 until parcel.readInt()) {
                add(RankEntity.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<RankEntity>().apply {
            for (i in 0 until parcel.readInt()) {
                add(RankEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(allSchoolEntity.size)
        allSchoolEntity.forEach {
            it.writeToParcel(parcel, flags)
        }
        // This size is written only after every item of the first list, so the reader's second
        // readInt lands on it.
        parcel.writeInt(myClassEntities.size)
        myClassEntities.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RankingSectionEntity> {
        override fun createFromParcel(parcel: Parcel): RankingSectionEntity {
            return RankingSectionEntity(parcel)
        }

        override fun newArray(size: Int): Array<RankingSectionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
