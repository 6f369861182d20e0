/*
 * Carries an achievement id, two optional flags and an action string between Android components by
 * flattening itself into a Parcel and rebuilding itself through CREATOR. writeToParcel and
 * createFromParcel must handle the fields in the same order: achievementId, allAchievements,
 * otpIn, action.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

class BundleDataEntity(
    val achievementId: String?,
    val allAchievements: Boolean?,
    val otpIn: Boolean?,
    val action: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.achievementId)
        // A nullable Boolean takes one or two ints: a lone 0 means null, otherwise 1 then the
        // value, so true is written as 1,1 and false as 1,0.
        if (allAchievements == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.allAchievements) 1 else 0)
        }

        if (otpIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.otpIn) 1 else 0)
        }

        parcel.writeString(this.action)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BundleDataEntity> {
            override fun createFromParcel(parcel: Parcel): BundleDataEntity {
                // Kotlin evaluates these reads left to right, so the first readInt is the presence
                // marker and the second runs only when the marker is non-zero.
                return BundleDataEntity(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<BundleDataEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
