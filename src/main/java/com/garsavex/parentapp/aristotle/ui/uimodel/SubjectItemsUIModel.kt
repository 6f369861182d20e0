/*
 * Bundles a subject's summary strings with one nested SectionUIModel so the whole item can cross
 * Android component boundaries as a Parcel.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubjectItemsUIModel(
        val pending: String,
        val icon: String,
        val xps: String,
        val section: SectionUIModel,
        val subjectId: Int,
        val subjectName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pending)
        out.writeString(icon)
        out.writeString(xps)
        // The section is written inline rather than with writeParcelable, so no class name comes
        // before it; createFromParcel must call SectionUIModel.CREATOR at this same position to
        // read it back.
        section.writeToParcel(out, flags)
        out.writeInt(subjectId)
        out.writeString(subjectName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubjectItemsUIModel> = SubjectItemsUIModelCreator()

        private class SubjectItemsUIModelCreator : Parcelable.Creator<SubjectItemsUIModel> {
            // Every string here is forced with !!, so a null written for any of them throws on
            // read.
            override fun createFromParcel(parcel: Parcel) = SubjectItemsUIModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    SectionUIModel.CREATOR.createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString()!!)

            override fun newArray(size: Int): Array<SubjectItemsUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
