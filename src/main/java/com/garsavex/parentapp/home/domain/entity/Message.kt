/*
 * Carries a message with a title, a description, optional button text and an optional drawer
 * between Android components by flattening it into a Parcel. writeToParcel writes the three
 * strings, then a 0 or 1 flag, then the drawer's own fields when the flag is 1. createFromParcel
 * reads these back in the same order, so any change to one side must be mirrored in the other.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Message(
    val messageTitle: String,
    val messageDescription: String,
    val primaryButton: String? = null,
    val drawer: Drawer? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // The title and description must be non-null strings in the parcel, because the !!
            // throws NullPointerException on null.
            return Message(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                // A leading 0 marks an absent drawer
                if (parcel.readInt() == 0) null else Drawer.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageTitle)
        parcel.writeString(messageDescription)
        parcel.writeString(primaryButton)
        val drawer = this.drawer
        if (drawer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            drawer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
