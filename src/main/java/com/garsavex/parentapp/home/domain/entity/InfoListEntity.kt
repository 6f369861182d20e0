/*
 * Carries a background color, icon and text as non-null strings, flattened into a Parcel in that
 * fixed order and rebuilt by the companion creator.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class InfoListEntity(
    val bgColor: String,
    val icon: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(
            bgColor
        )
        dest.writeString(
            icon
        )
        dest.writeString(
            text
        )
    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<InfoListEntity> {
        override fun createFromParcel(parcel: Parcel): InfoListEntity {
            // Reads in the same order they were written; a null string in any slot makes the !!
            // assertion throw NullPointerException.
            return InfoListEntity(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<InfoListEntity?> {
            return arrayOfNulls(size)
        }
    }

}
