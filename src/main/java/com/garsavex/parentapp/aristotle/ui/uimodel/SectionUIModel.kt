/*
 * Sends one homework section's display data between Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel writes the fields in declaration order, and the private
 * creator reads them back in that same order, so the two must change together. Booleans travel as
 * ints, 1 for true and 0 for false, and any nonzero int reads back as true.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SectionUIModel(
        val sectionName: String?,
        val homeworkCategory: String?,
        val xps: Int,
        val isCompleted: Boolean,
        val sectionId: String?,
        val icon: String,
        val dayPlanId: Int,
        val dayPlanContentId: Int,
        val isChecked: Boolean,
        val schoolSubjectId: Int,
        val sectionCode: String,
        val homeworkIdentifier: String,
        val subjectName: String,
        val submissionType: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format: a field added, removed or moved here must be matched at
     * the same position in createFromParcel, or every later value is read into the wrong field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sectionName)
        out.writeString(homeworkCategory)
        out.writeInt(xps)
        out.writeInt((if (isCompleted) 1 else 0))
        out.writeString(sectionId)
        out.writeString(icon)
        out.writeInt(dayPlanId)
        out.writeInt(dayPlanContentId)
        out.writeInt((if (isChecked) 1 else 0))
        out.writeInt(schoolSubjectId)
        out.writeString(sectionCode)
        out.writeString(homeworkIdentifier)
        out.writeString(subjectName)
        out.writeString(submissionType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SectionUIModel> = SectionUIModelCreator()

        private class SectionUIModelCreator : Parcelable.Creator<SectionUIModel> {
            // icon, sectionCode, homeworkIdentifier, subjectName and submissionType are non-null
            // properties, so their reads are forced with !!, and a null string in the parcel
            // throws NullPointerException; sectionName, homeworkCategory and sectionId accept null
            // as written.
            override fun createFromParcel(parcel: Parcel) = SectionUIModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int): Array<SectionUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
