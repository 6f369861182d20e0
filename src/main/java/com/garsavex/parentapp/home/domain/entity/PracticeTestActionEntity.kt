/*
 * Holds an action's type and target screen as two strings. It writes them to a Parcel in that
 * order and reads them back in the same order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PracticeTestActionEntity(
    val type: String,
    val toScreen: String
) : Parcelable {

    /**
     * Reads type and then toScreen, mirroring writeToParcel. A null in either position makes the
     * !! throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.type)
        out.writeString(this.toScreen)
    }

    companion object CREATOR: Parcelable.Creator<PracticeTestActionEntity> {
        override fun createFromParcel(parcel: Parcel) = PracticeTestActionEntity(parcel)
        override fun newArray(size: Int): Array<PracticeTestActionEntity?> = arrayOfNulls(size)
    }
}
