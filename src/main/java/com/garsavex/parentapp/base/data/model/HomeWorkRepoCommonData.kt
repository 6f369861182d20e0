/*
 * Carries one homework entry's subject, day-plan and status fields between Android components by
 * flattening them into a Parcel. writeToParcel writes the fourteen properties in declaration
 * order, with booleans written as 1 or 0. CREATOR reads them back in that same order through the
 * primary constructor, so the two lists must always change together.
 */
package com.garsavex.parentapp.base.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeWorkRepoCommonData(
    var schoolSubjectId: Int = 0,
    var dayPlanContentId: Int = 0,
    var dayPlanId: Int = 0,
    var homeWorkIdentifier: String = "",
    var subjectName: String = "",
    var sectionCode: String = "",
    var associatedXps: Int = 0,
    var isCompleted: Boolean = false,
    var isChecked: Boolean = false,
    var selectedItemPosition: Int = 0,
    val subjectIcon: String = "",
    val shellName: String = "",
    val submissionType: String = "",
    val usmId: Int = 0
) : Parcelable {
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<HomeWorkRepoCommonData> = object : Parcelable.Creator<HomeWorkRepoCommonData> {
            override fun createFromParcel(source: Parcel): HomeWorkRepoCommonData {
                // Reads must mirror writeToParcel position by position, since a reordered or
                // inserted field shifts every later read. Each readString result is asserted
                // non-null with !!, which fits the non-null String properties that are written
                // out.
                return HomeWorkRepoCommonData(source.readInt(),
                        source.readInt(),
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt(),
                        source.readInt() != 0,
                        source.readInt() != 0,
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        source.readString()!!,
                        source.readInt())
            }

            override fun newArray(size: Int): Array<HomeWorkRepoCommonData?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.schoolSubjectId)
        out.writeInt(this.dayPlanContentId)
        out.writeInt(this.dayPlanId)
        out.writeString(this.homeWorkIdentifier)
        out.writeString(this.subjectName)
        out.writeString(this.sectionCode)
        out.writeInt(this.associatedXps)
        // Booleans travel as ints: true becomes 1, and createFromParcel treats any nonzero int as
        // true.
        out.writeInt((if (this.isCompleted) 1 else 0))
        out.writeInt((if (this.isChecked) 1 else 0))
        out.writeInt(selectedItemPosition)
        out.writeString(this.subjectIcon)
        out.writeString(this.shellName)
        out.writeString(this.submissionType)
        out.writeInt(this.usmId)
    }


    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0
}
