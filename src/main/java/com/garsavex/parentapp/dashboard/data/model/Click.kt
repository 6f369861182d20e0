/*
 * Wraps an optional EventData for passing through a Parcel. writeToParcel emits 0 for a missing
 * event, or 1 followed by the event's fields, and the Parcel constructor reads that flag before
 * deciding whether to rebuild the event through its creator.
 */
package com.garsavex.parentapp.dashboard.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class Click(
    val event: EventData?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<EventData>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Click> {
            override fun createFromParcel(parcel: Parcel): Click {
                return Click(parcel)
            }

            override fun newArray(size: Int): Array<Click?> {
                return arrayOfNulls(size)
            }
        }
    }
}
