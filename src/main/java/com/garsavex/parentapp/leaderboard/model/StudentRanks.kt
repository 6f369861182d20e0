/*
 * Describes one student's leaderboard entry, whose "xps" JSON value maps to point, and carries it
 * across a Parcel. Every field is nullable. writeToParcel records nulls with explicit markers, and
 * CREATOR reads the fields back in exactly the same sequence.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StudentRanks(
    var saId: Int?,
    var rank: Int?,
    var studentImageUrl: String?,
    var posIndicator: Int?,
    var name: String?,
    @field:SerializedName("xps") var point: Long?,
    var earnMoreXp: EarnMoreXPsModel?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by an int flag, 0 for null and 1 for present, and the
        // reader takes the value only after a 1. For example, rank = 5 writes 1 then 5, while rank
        // = null writes just 0.
        if (saId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(saId!!)
        }
        if (rank == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(studentImageUrl)
        if (posIndicator == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(posIndicator!!)
        }
        parcel.writeString(name)
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(point!!)
        }
        // earnMoreXp is written inline after its flag, so EarnMoreXPsModel.CREATOR must only be
        // called when that flag is nonzero.
        if (earnMoreXp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earnMoreXp!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudentRanks> {
            override fun createFromParcel(parcel: Parcel): StudentRanks {
                // Kotlin evaluates these arguments left to right, so the reads must mirror the
                // write order exactly. Reordering either side shifts every later field.
                return StudentRanks(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else EarnMoreXPsModel.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<StudentRanks?> {
                return arrayOfNulls(size)
            }
        }
    }
}
