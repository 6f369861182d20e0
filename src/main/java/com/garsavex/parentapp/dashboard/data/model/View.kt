/*
 * Wraps an optional EventData and carries it through an Android Parcel, using a presence flag and
 * the event's own parcel methods.
 */
package com.garsavex.parentapp.dashboard.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class View(
    val event : EventData?
) : Parcelable {

    // The event is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<View> {
        override fun createFromParcel(parcel: Parcel): View {
            // Reads the flag first, and only when it is non-zero rebuilds EventData through the
            // creator that parcelableCreator finds, which keeps reads aligned with writeToParcel.
            return View(
                if (parcel.readInt() == 0) null else parcelableCreator<EventData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<View?> {
            return arrayOfNulls(size)
        }
    }
}
