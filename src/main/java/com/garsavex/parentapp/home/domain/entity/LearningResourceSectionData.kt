/*
 * Pairs a banner URL with its action and writes them to a Parcel back to back: first the URL
 * string, then the action's own fields inline. The creator reads the URL and then hands the parcel
 * to the action's creator, so both sides must keep this order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LearningResourceSectionData(
    val bannerUrl: String,
    val action: LearningResourceActionEntity
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(
            bannerUrl
        )
        // Needs no presence flag, because action is non-null.
        action.writeToParcel(dest,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearningResourceSectionData> {
        override fun createFromParcel(parcel: Parcel): LearningResourceSectionData {
            return LearningResourceSectionData(
                parcel.readString()!!,
                LearningResourceActionEntity.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LearningResourceSectionData?> {
            return arrayOfNulls(size)
        }
    }


}
