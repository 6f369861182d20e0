/*
 * Wraps an optional EventDataEntity so it can pass through a Parcel, marking whether it is present
 * with an int flag placed before the nested event's own fields.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ClickEntity(
    val event: EventDataEntity?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ClickEntity> {
        override fun createFromParcel(parcel: Parcel): ClickEntity {
            return ClickEntity(
                if (parcel.readInt() == 0) null else EventDataEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClickEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null, and createFromParcel then reads nothing more, so every 1 must be
        // followed by the event's data.
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
    }
}
