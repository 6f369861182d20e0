/*
 * Parcelable student identity, written to and read from a Parcel value by value in one fixed
 * order.
 */
package com.garsavex.parentapp.learningresource.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Actor(
    val studentName: String,
    val saId: Int,
    val studentId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(studentName)
        dest.writeInt(saId)
        dest.writeInt(studentId)
    }

    companion object CREATOR : Parcelable.Creator<Actor> {
        /**
         * Reads in the order writeToParcel wrote: name, saId, then studentId; a null name throws
         * NullPointerException here.
         */
        override fun createFromParcel(source: Parcel): Actor =
            Actor(
                studentName = source.readString()!!,
                saId = source.readInt(),
                studentId = source.readInt()
            )

        override fun newArray(size: Int): Array<Actor?> = arrayOfNulls(size)
    }
}
