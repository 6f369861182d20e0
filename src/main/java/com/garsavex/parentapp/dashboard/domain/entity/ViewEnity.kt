/*
 * Wraps one nullable EventDataEntity and parcels it behind a presence int: a lone 0 for null, or 1
 * followed by the event's own parcelled fields.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ViewEnity(
    val event: EventDataEntity?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ViewEnity> {
        override fun createFromParcel(parcel: Parcel): ViewEnity {
            // A presence flag (0 = null) precedes the event
            return ViewEnity(
                event = if (parcel.readInt() == 0) null else EventDataEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ViewEnity?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must mirror createFromParcel, which reads the flag first and calls
     * EventDataEntity.CREATOR only when the flag is nonzero.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (event == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            event.writeToParcel(dest, flags)
        }
    }


}
