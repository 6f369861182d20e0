/*
 * Holds one review button as a title, a message and a correctness flag. It writes these fields to
 * a Parcel in that order and reads them back the same way.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class ReviewButton(
    val title: String,
    val msgOnSelect: String,
    val isCorrect: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(msgOnSelect)
        // The flag is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isCorrect) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReviewButton> {
        override fun createFromParcel(parcel: Parcel): ReviewButton {
            return ReviewButton(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ReviewButton?> {
            return arrayOfNulls(size)
        }
    }
}
