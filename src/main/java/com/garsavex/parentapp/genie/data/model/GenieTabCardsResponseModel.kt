/*
 * Carries a response's success flag, optional message and optional Sections payload between
 * components through Android Parcels. The secondary constructor reads values in the same order
 * that writeToParcel writes them, and the nested data uses Sections' own parcel layout.
 */
package com.garsavex.parentapp.genie.data.model

import android.os.Parcel
import android.os.Parcelable

data class GenieTabCardsResponseModel(
    val success: Boolean,
    val msg: String?,
    val data: Sections?
) : Parcelable {
    /**
     * Success is sent as an int, so any non-zero value reads back as true, and a zero presence
     * flag gives null data.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Sections.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(msg)
        // Presence flag precedes the nested sections
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenieTabCardsResponseModel> {
        override fun createFromParcel(parcel: Parcel): GenieTabCardsResponseModel {
            return GenieTabCardsResponseModel(parcel)
        }

        override fun newArray(size: Int): Array<GenieTabCardsResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
