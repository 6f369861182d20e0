/*
 * Carries a task's completion flag, name, description and sub-task type as a Parcelable, so
 * Android can pass it between components. writeToParcel and createFromParcel must keep the same
 * field order, since a parcel is read back in the order it was written.
 */
package com.garsavex.parentapp.goals.model.assessmentTaskModel

import android.os.Parcel
import android.os.Parcelable

data class JungrooAssessmentCommons(
    val taskCompleted: Boolean,
    val taskName: String?,
    val taskDescription: String?,
    val taskSubTaskType: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero value back as true.
        parcel.writeInt(if (taskCompleted) 1 else 0)
        parcel.writeString(taskName)
        parcel.writeString(taskDescription)
        parcel.writeString(taskSubTaskType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JungrooAssessmentCommons> {
        override fun createFromParcel(parcel: Parcel): JungrooAssessmentCommons =
            JungrooAssessmentCommons(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<JungrooAssessmentCommons?> = arrayOfNulls(size)
    }
}
