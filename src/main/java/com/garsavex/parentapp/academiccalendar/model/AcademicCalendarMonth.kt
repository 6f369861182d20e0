/*
 * A month header that shares the marker type with dated entries, so one list can hold both; it
 * parcels only its month string.
 */
package com.garsavex.parentapp.academiccalendar.model

import android.os.Parcel
import android.os.Parcelable

data class AcademicCalendarMonth(val month:String): AcademicCalendarMarker,Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(month)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcademicCalendarMonth> {
        override fun createFromParcel(parcel: Parcel): AcademicCalendarMonth {
            // The !! throws if the parcel holds a null string, because month is non-null.
            // writeToParcel always writes a non-null value.
            return AcademicCalendarMonth(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AcademicCalendarMonth?> {
            return arrayOfNulls(size)
        }
    }
}
