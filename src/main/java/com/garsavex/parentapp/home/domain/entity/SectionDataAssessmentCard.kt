/*
 * Carries one assessment card's display data and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel emits the fields in declaration order, and CREATOR
 * rebuilds the object by reading the same sequence back, so the two must stay aligned field for
 * field.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SectionDataAssessmentCard(
        val type: String,
        val assessmentCount: Int?,
        val title1: String,
        val titleTextColor: String?,
        val assessmentName: String?,
        val title2: String?,
        val startTimeText: String?,
        val startTimeLong: Long?,
        val buttonText: String,
        val buttonColor: String,
        val iconUrl: String?,
        val cardColor: String?,
        val backgroundUrl: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // Nullable numbers are prefixed by a presence flag: 0 means null and nothing follows, 1
        // means the value comes next. For example, assessmentCount = 3 writes 1 then 3, while null
        // writes only 0.
        if (assessmentCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assessmentCount)
        }
        out.writeString(title1)
        out.writeString(titleTextColor)
        out.writeString(assessmentName)
        out.writeString(title2)
        out.writeString(startTimeText)
        if (startTimeLong == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(startTimeLong)
        }
        out.writeString(buttonText)
        out.writeString(buttonColor)
        out.writeString(iconUrl)
        out.writeString(cardColor)
        out.writeString(backgroundUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionDataAssessmentCard> {
            override fun createFromParcel(parcel: Parcel): SectionDataAssessmentCard {
                // Arguments are read in the exact order writeToParcel wrote them. The non-null
                // fields use !!, so a parcel carrying null in one of those slots throws
                // NullPointerException.
                return SectionDataAssessmentCard(
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SectionDataAssessmentCard?> {
                return arrayOfNulls(size)
            }
        }
    }

}
