/*
 * Holds a single optional EventData and parcels it the same way Click does: an int flag of 0 means
 * no event, 1 means the event's own fields follow. The Parcel constructor must read that flag
 * first for the values to line up.
 */
package com.garsavex.parentapp.dashboard.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Close(
    val event: EventData?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<EventData>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (event == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Close> {
            override fun createFromParcel(parcel: Parcel): Close {
                return Close(parcel)
            }

            override fun newArray(size: Int): Array<Close?> {
                return arrayOfNulls(size)
            }
        }
    }
}
