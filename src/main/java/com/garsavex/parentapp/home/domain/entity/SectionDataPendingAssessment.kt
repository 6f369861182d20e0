/*
 * Parcels a pending-assessment section made of a title, a goal type and a task list. It writes the
 * list size and then each task through PendingAssessmentTasks' own parceling.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SectionDataPendingAssessment(
    val title: String,
    val goalType: String,
    val tasks: List<PendingAssessmentTasks>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SectionDataPendingAssessment> {

        override fun createFromParcel(parcel: Parcel): SectionDataPendingAssessment {
            val title = parcel.readString() as String
            val goalType = parcel.readString() as String
            val tasks = ArrayList<PendingAssessmentTasks>()
            // The tasks list is never null, so unlike nullable lists it has no presence flag. The
            // size is read directly, and a size of 0 gives an empty list.
            val size = parcel.readInt()
            repeat(size) {
                tasks.add(PendingAssessmentTasks.CREATOR.createFromParcel(parcel))
            }
            return SectionDataPendingAssessment(
                title = title,
                goalType = goalType,
                tasks = tasks,
            )
        }

        override fun newArray(size: Int): Array<SectionDataPendingAssessment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(goalType)
        out.writeInt(tasks.size)
        tasks.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
