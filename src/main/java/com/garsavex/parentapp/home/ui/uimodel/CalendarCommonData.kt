/*
 * Bundles calendar dates and the selected Student into a Parcelable for passing between screens.
 * Every field defaults to null, so callers can fill in only what they have. Four strings and the
 * student are written and read in the same order.
 */
package com.garsavex.parentapp.home.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import com.garsavex.parentapp.model.Student

data class CalendarCommonData(
    val todaysDate: String? = null,
    val calendarSelectedDate: String? = null,
    val student: Student? = null,
    val calendarStartDate: String? = null,
    val calendarEndDate: String? = null,
) : Parcelable {
    /**
     * The student is read with this class's loader so the Student class can be resolved, and a
     * null written by writeParcelable comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(CalendarCommonData::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(todaysDate)
        parcel.writeString(calendarSelectedDate)
        parcel.writeParcelable(student, flags)
        parcel.writeString(calendarStartDate)
        parcel.writeString(calendarEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarCommonData> {
        override fun createFromParcel(parcel: Parcel): CalendarCommonData {
            return CalendarCommonData(parcel)
        }

        override fun newArray(size: Int): Array<CalendarCommonData?> {
            return arrayOfNulls(size)
        }
    }
}
