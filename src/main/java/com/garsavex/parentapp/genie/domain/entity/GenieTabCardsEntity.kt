/*
 * Wraps an optional Sections value so it can travel in a Parcel. writeToParcel writes a 0 or 1
 * presence flag and then the Sections data, and the Parcel constructor reads them back in that
 * same order.
 */
package com.garsavex.parentapp.genie.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.genie.data.model.Sections

data class GenieTabCardsEntity(
    val data: Sections?
): Parcelable{
    // A leading int flag marks whether the sections are present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Sections.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag must be written first, because the reading constructor checks it before it
        // decides whether to read any Sections data.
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

    companion object CREATOR : Parcelable.Creator<GenieTabCardsEntity> {
        override fun createFromParcel(parcel: Parcel): GenieTabCardsEntity {
            return GenieTabCardsEntity(parcel)
        }

        override fun newArray(size: Int): Array<GenieTabCardsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
