/*
 * Pairs a type string with a target screen string and serializes both through a Parcel, type
 * first.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LearningResourceActionEntity(
    val type: String,
    val toScreen: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(
            type
        )
        dest.writeString(
            toScreen
        )
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<LearningResourceActionEntity> {
        override fun createFromParcel(parcel: Parcel): LearningResourceActionEntity {
            // Reads in write order; a null in either slot fails the !! check.
            // LearningResourceSectionData calls this creator directly to read its nested action.
            return LearningResourceActionEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<LearningResourceActionEntity?> {
            return arrayOfNulls(size)
        }
    }

}
