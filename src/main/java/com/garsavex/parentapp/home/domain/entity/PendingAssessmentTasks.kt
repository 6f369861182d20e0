/*
 * Carries one pending assessment task and lets Android pass it between components through a
 * Parcel. A Parcel holds values by position only, so writeToParcel and the private parcel
 * constructor must list the fields in the same order; adding or moving a field means changing
 * both.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PendingAssessmentTasks(
    val id: Int,
    val points: Int,
    val type: String,
    val title: String,
    val topic: String,
    val iconUrl: String?,
    val isCompleted: Boolean,
    val status: String?,
    val taskType: Int,
    val subType: Int,
    val date: String
): Parcelable{
    /**
     * Reads the fields back in the order writeToParcel wrote them. The !! on type, title, topic
     * and date makes a parcel with null in those positions throw, while iconUrl and status may
     * come back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(points)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(topic)
        parcel.writeString(iconUrl)
        // The Boolean travels as an int, 1 for true and 0 for false. The reader takes any non-zero
        // value as true.
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(status)
        parcel.writeInt(taskType)
        parcel.writeInt(subType)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PendingAssessmentTasks> {
        override fun createFromParcel(parcel: Parcel): PendingAssessmentTasks {
            return PendingAssessmentTasks(parcel)
        }

        override fun newArray(size: Int): Array<PendingAssessmentTasks?> {
            return arrayOfNulls(size)
        }
    }
}
