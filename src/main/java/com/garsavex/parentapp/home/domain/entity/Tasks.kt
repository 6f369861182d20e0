package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One task of a goals-of-the-day section (SectionData). The screen that would show its fields is not part
 * of this build, so it carries none; it travels in parcels with its section.
 */
class Tasks : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tasks> {
        override fun createFromParcel(parcel: Parcel): Tasks = Tasks()

        override fun newArray(size: Int): Array<Tasks?> = arrayOfNulls(size)
    }
}
