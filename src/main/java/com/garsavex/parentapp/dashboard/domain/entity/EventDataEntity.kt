/*
 * Parcelable event with an optional name and payload: the name is written as a nullable string,
 * and the payload sits behind a 0 or 1 presence flag.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class EventDataEntity(
    val name: String?,
    val payload: PayloadEntity?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EventDataEntity> {
        override fun createFromParcel(parcel: Parcel): EventDataEntity {
            return EventDataEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else PayloadEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventDataEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match createFromParcel; ClickEntity and CloseEntity embed this layout
     * directly after their own flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payload.writeToParcel(parcel, flags)
        }
    }

}
