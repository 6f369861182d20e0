/*
 * Carries a labelled colour entry with an optional count and a list of day numbers, and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel and
 * CREATOR.createFromParcel must use the same field order: title, then the count flag and count,
 * then the two colour codes, then the days length followed by each day.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class Legend(
    val title: String?,
    val count: Int? = 0,
    val colorCode: String?,
    val textColorCode: String?,
    val days: MutableList<Int> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A leading flag marks whether the nullable count follows
        if (count == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(count)
        }
        parcel.writeString(colorCode)
        parcel.writeString(textColorCode)
        parcel.writeInt(days.size)
        for (day in days) {
            parcel.writeInt(day)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Legend> {
        override fun createFromParcel(parcel: Parcel): Legend {
            val title = parcel.readString()
            // A null count writes only flag 0, so the next read is colorCode. A count of 5 writes
            // 1 then 5 and reads back as 5.
            val count = if (parcel.readInt() == 0) null else parcel.readInt()
            val colorCode = parcel.readString()
            val textColorCode = parcel.readString()
            val size = parcel.readInt()
            val days = ArrayList<Int>(size)
            for (i in 0 until size) {
                days.add(parcel.readInt())
            }
            return Legend(title, count, colorCode, textColorCode, days)
        }

        override fun newArray(size: Int): Array<Legend?> {
            return arrayOfNulls(size)
        }
    }
}
