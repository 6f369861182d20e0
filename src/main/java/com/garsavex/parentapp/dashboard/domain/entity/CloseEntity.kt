/*
 * Parcel form of an optional EventDataEntity for a close action, using the same flag-then-payload
 * layout as ClickEntity.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CloseEntity(
    val event: EventDataEntity?
) : Parcelable {
    /**
     * Named CREATOR so Android can find it as the Parcelable factory; it reads the presence flag
     * first and hands off to EventDataEntity only when the flag is nonzero.
     */
    companion object CREATOR : Parcelable.Creator<CloseEntity> {
        override fun createFromParcel(parcel: Parcel): CloseEntity {
            return CloseEntity(
                if (parcel.readInt() == 0) null else EventDataEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CloseEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
    }
}
