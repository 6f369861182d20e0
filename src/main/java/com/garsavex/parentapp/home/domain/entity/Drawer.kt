/*
 * Carries an optional message title and description that can be passed between Android components
 * as a Parcelable, and either string may be null.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Drawer(
    val messageTitle: String?,
    val messageDescription: String?
): Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageTitle)
        parcel.writeString(messageDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Drawer> {
        override fun createFromParcel(parcel: Parcel): Drawer {
            // Reads the title before the description to match the order writeToParcel used;
            // swapping either side would swap the two fields.
            return Drawer(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Drawer?> {
            return arrayOfNulls(size)
        }
    }
}
