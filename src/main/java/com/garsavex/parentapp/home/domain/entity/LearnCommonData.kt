/*
 * Holds an optional goal title and score unit and writes both to a Parcel. Both fields are
 * nullable, so reading back needs no null checks.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LearnCommonData(
    val goalTitle: String? = null,
    val scoreUnit: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalTitle)
        parcel.writeString(scoreUnit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LearnCommonData> {
        override fun createFromParcel(parcel: Parcel): LearnCommonData {
            // Argument order must match writeToParcel: goalTitle first, then scoreUnit.
            return LearnCommonData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LearnCommonData?> {
            return arrayOfNulls(size)
        }
    }


}
