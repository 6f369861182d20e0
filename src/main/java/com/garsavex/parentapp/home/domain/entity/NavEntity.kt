/*
 * Wraps a single program type string so it can travel in a Parcel, and @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class NavEntity(val programType: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(programType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NavEntity> {
        override fun createFromParcel(parcel: Parcel): NavEntity {
            // A null string in the parcel throws NullPointerException here.
            return NavEntity(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NavEntity?> {
            return arrayOfNulls(size)
        }
    }
}
