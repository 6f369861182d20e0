/*
 * Represents a smart-practice layout block: a tag, a title, a score unit and an optional list of
 * practice sections, with type() returning LayoutViewType.SMART_PRACTICE. writeToParcel writes the
 * fields one after another and passes each section to that section's own writer. CREATOR reads the
 * same sequence back. Both sides must stay in step, because adding or reordering a field on only
 * one side shifts every later read.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

data class SmartPracticeEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<SmartPracticeSectionEntity>?
) :
    LayoutViewMarker {

    override fun type(): String {
        return LayoutViewType.SMART_PRACTICE.tag
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutTag)
        parcel.writeString(sectionTitle)
        parcel.writeString(scoreUnit)
        // A null list is written as a single 0. A non-null list is written as 1, then the size,
        // then each section, so two sections give 1, 2, section, section.
        if (sectionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionData.size)
            sectionData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartPracticeEntity> {
            override fun createFromParcel(parcel: Parcel): SmartPracticeEntity {
                return SmartPracticeEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ArrayList<SmartPracticeSectionEntity>().apply {
                        repeat(parcel.readInt()) {
                            add(SmartPracticeSectionEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SmartPracticeEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
