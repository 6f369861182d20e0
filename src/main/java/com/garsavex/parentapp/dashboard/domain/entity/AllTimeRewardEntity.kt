/*
 * Carries all-time medal and point counts as two plain ints and copies them through a Parcel. The
 * creator reads medals first and points second, matching writeToParcel.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class AllTimeRewardEntity(
    val medals: Int,
    val points: Int
) : Parcelable {

    /**
     * No presence flags are needed because both fields are non-null Ints.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(medals)
        parcel.writeInt(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllTimeRewardEntity> {
        override fun createFromParcel(parcel: Parcel): AllTimeRewardEntity {
            return AllTimeRewardEntity(
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AllTimeRewardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
