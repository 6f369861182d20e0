/*
 * Wraps an optional ConfigModel from the data layer so it can travel in a Parcel, using a presence
 * flag and leaving the body to ConfigModel's CREATOR and writeToParcel.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.dashboard.data.model.ConfigModel

data class GenieTabConfigEntity(
    val data: ConfigModel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GenieTabConfigEntity> {
        override fun createFromParcel(parcel: Parcel): GenieTabConfigEntity {
            return GenieTabConfigEntity(
                if (parcel.readInt() == 0) null else ConfigModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GenieTabConfigEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing 0 with no body keeps the stream aligned, since the reader skips ConfigModel
        // entirely when it sees 0.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }
}
