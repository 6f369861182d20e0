/*
 * Carries one assessment card's title, score unit and optional section data, tags it as an
 * assessment card layout, and flattens it to a Parcel. Writing and reading must keep one order:
 * three strings, an int flag, then the section's fields only when the flag is 1.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

data class AssessmentCardEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: SectionDataAssessmentCard?
) : LayoutViewMarker, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(layoutTag)
            writeString(sectionTitle)
            writeString(scoreUnit)
            // Without this flag the reader could not tell whether section fields follow, and any
            // fields read after it would be read out of place.
            if (sectionData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sectionData!!.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AssessmentCardEntity> {
        override fun createFromParcel(parcel: Parcel): AssessmentCardEntity {
            return AssessmentCardEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // A leading 0 marks an absent section
                if (parcel.readInt() == 0) null else SectionDataAssessmentCard.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AssessmentCardEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun type(): String {
        return LayoutViewType.ASSESSMENT_CARD.tag
    }
}
