/*
 * A single-date calendar entry that shares the marker type with month headers and is carried
 * between Android components through hand-written Parcelable code.
 */
package com.garsavex.parentapp.academiccalendar.model

import android.os.Parcel
import android.os.Parcelable

data class AcademicCalendarModelSorted(
        var eventId:Int=0,
        var typeId:Int=0,
        var name:String?=null,
        var date:String?=null,
        var isActive:Boolean=false,
        var end:Int=0,
        var typename:String?=null
): AcademicCalendarMarker, Parcelable {

    /**
     * The write order here must match the read order in createFromParcel field for field, since
     * Parcel stores values by position only.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(eventId)
        out.writeInt(typeId)
        out.writeString(name)
        out.writeString(date)
        // The flag is written as 1 or 0, and createFromParcel treats any nonzero int as true.
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(end)
        out.writeString(typename)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AcademicCalendarModelSorted> {
        override fun createFromParcel(parcel: Parcel): AcademicCalendarModelSorted {
            // Arguments follow constructor order. Swapping two readInt calls would silently mix up
            // eventId, typeId and end.
            return AcademicCalendarModelSorted(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<AcademicCalendarModelSorted?> {
            return arrayOfNulls(size)
        }
    }


}
