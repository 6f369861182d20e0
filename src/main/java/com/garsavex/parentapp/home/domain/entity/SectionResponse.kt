package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The homework section of one subject (SectionDataAllHomework). The screen that would show its fields is not part
 * of this build, so it carries none; it travels in parcels with its section.
 */
class SectionResponse : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SectionResponse> {
        override fun createFromParcel(parcel: Parcel): SectionResponse = SectionResponse()

        override fun newArray(size: Int): Array<SectionResponse?> = arrayOfNulls(size)
    }
}
