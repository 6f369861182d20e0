package com.garsavex.parentapp.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One page of a rank list: the students on it and the asking student's own entry. Written inline
 * by StudentRankModel, so its fields are read back in the order they are written.
 */
data class Data(
    val ranks: List<StudentRanks> = emptyList(),
    val selfRank: StudentRanks?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(ranks.size)
        for (rank in ranks) {
            rank.writeToParcel(parcel, flags)
        }
        if (selfRank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selfRank.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                val ranks = List(parcel.readInt()) { StudentRanks.CREATOR.createFromParcel(parcel) }
                return Data(ranks, if (parcel.readInt() == 0) null else StudentRanks.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
