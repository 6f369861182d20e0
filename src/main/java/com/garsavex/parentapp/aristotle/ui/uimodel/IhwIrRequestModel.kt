/*
 * Bundles the identifiers and completion state of one homework item (day plan, content, subject,
 * resource and display labels) so it can pass through a Parcel and be rebuilt on the other side.
 * writeToParcel writes four Ints, one String, two flag Ints, one Int and four Strings.
 * createFromParcel must read them back in that same sequence, or values land in the wrong fields.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IhwIrRequestModel(
    val dayPlanId: Int,
    val dayPlanContentId: Int,
    val schoolSubjectId: Int,
    val usmId: Int,
    val homeworkIdentifier: String,
    val isTaskCompleted: Boolean,
    val isResourceCompleted: Boolean,
    val resourceId: Int,
    val category: String,
    val subjectName: String,
    val sectionCTA: String,
    val completionTitle: String
) : Parcelable{

    private class HomeworkRequestCreator : Parcelable.Creator<IhwIrRequestModel> {
        override fun createFromParcel(parcel: Parcel): IhwIrRequestModel {
            // Booleans come back as readInt() != 0, pairing with the 1 or 0 written below, and
            // each !! throws if a string slot holds null.
            return IhwIrRequestModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IhwIrRequestModel?> {
            return arrayOfNulls<IhwIrRequestModel?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(dayPlanId)
        out.writeInt(dayPlanContentId)
        out.writeInt(schoolSubjectId)
        out.writeInt(usmId)
        out.writeString(homeworkIdentifier)
        // The flags are written as Ints because they are read back with readInt.
        out.writeInt(if (isTaskCompleted) 1 else 0)
        out.writeInt(if (isResourceCompleted) 1 else 0)
        out.writeInt(resourceId)
        out.writeString(category)
        out.writeString(subjectName)
        out.writeString(sectionCTA)
        out.writeString(completionTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IhwIrRequestModel> = HomeworkRequestCreator()
    }
}
