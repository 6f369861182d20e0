/*
 * Describes a practice test block for a layout. It reports the PRACTICE_TEST tag through type()
 * and carries a title, a score unit and an optional list of sections. Parceling calls each
 * PracticeTestSectionEntity's own write and create methods, so the whole tree is written and read
 * in one pass over the same Parcel. The read order must mirror the write order exactly.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

@Keep
data class PracticeTestEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<PracticeTestSectionEntity>?
) : LayoutViewMarker, Parcelable {

    /**
     * Always returns the PRACTICE_TEST tag, whatever layoutTag holds.
     */
    override fun type(): String = LayoutViewType.PRACTICE_TEST.tag

    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        // A zero marker means the list was null; otherwise size followed by the items
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<PracticeTestSectionEntity>(size)
            for (i in 0 until size) {
                list.add(PracticeTestSectionEntity.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(layoutTag)
            writeString(sectionTitle)
            writeString(scoreUnit)
            // The local copy lets the compiler smart-cast sectionData to non-null in the else
            // branch.
            val sectionData = sectionData
            // With two sections, this writes 1, then 2, then each section. A null list writes only
            // 0. An empty list writes 1 and 0, and it reads back as an empty list, not null.
            if (sectionData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sectionData.size)
                for (entity in sectionData) {
                    entity.writeToParcel(this, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PracticeTestEntity> {
        override fun createFromParcel(parcel: Parcel): PracticeTestEntity = PracticeTestEntity(parcel)
        override fun newArray(size: Int): Array<PracticeTestEntity?> = arrayOfNulls(size)
    }

}
