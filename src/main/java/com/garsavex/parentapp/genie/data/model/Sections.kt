/*
 * Wraps an optional list of QnSectionResponse so it can be parceled; the constructor reads back
 * exactly the layout that writeToParcel produces.
 */
package com.garsavex.parentapp.genie.data.model

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.data.model.QnSectionResponse

data class Sections(
    val sections: List<QnSectionResponse>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else List(parcel.readInt()) { QnSectionResponse.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            for (response in sections) {
                response.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Sections> {
        override fun createFromParcel(parcel: Parcel): Sections {
            return Sections(parcel)
        }

        override fun newArray(size: Int): Array<Sections?> {
            return arrayOfNulls(size)
        }
    }
}
