/*
 * Parcels an optional icon and title as two nullable strings, read back in the order they were
 * written. Because both may be null, an empty instance round-trips intact, and @Keep preserves the
 * class under code shrinking.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NoData(val icon: String?, val title: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoData> {
        override fun createFromParcel(parcel: Parcel): NoData {
            return NoData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<NoData?> {
            return arrayOfNulls(size)
        }
    }
}
