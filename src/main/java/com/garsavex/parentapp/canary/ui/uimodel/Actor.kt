/*
 * Flattens a student's name and two integer ids into a Parcel and rebuilds them, so the object can
 * be passed between Android components.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Actor(
    val studentName: String,
    val saId: Int,
    val studentId: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(studentName)
        out.writeInt(saId)
        out.writeInt(studentId)
    }

    companion object CREATOR : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor {
            // Reads in write order: name, then saId, then studentId; the !! throws if the name
            // comes back null.
            return Actor(parcel.readString()!!, parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<Actor?> {
            return arrayOfNulls(size)
        }
    }

}
