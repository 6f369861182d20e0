/*
 * Describes a titled section with a score unit, the layoutTag that LayoutViewMarker requires, and
 * an optional list of CanarySectionData, and parcels it by hand. writeToParcel emits three
 * strings, a presence flag, then a count and each item. The parcel has no field markers, so
 * createFromParcel must read in exactly that order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.garsavex.parentapp.home.utils.LayoutViewMarker

data class CanaryEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<CanarySectionData>?
) :
    LayoutViewMarker, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutTag)
        parcel.writeString(sectionTitle)
        parcel.writeString(scoreUnit)
        // A leading 0/1 flag marks whether the list is present
        if (sectionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the items so the reader knows how many nested records to
            // consume; for example, two items write 1, 2, then two CanarySectionData records.
            parcel.writeInt(sectionData.size)
            sectionData.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CanaryEntity> {
        override fun createFromParcel(parcel: Parcel): CanaryEntity {
            val layoutTag = parcel.readString()!!
            val sectionTitle = parcel.readString()!!
            val scoreUnit = parcel.readString()!!
            var sectionData: MutableList<CanarySectionData>? = null
            // Any nonzero flag counts as present, while a 0 flag leaves the list null rather than
            // empty.
            if (parcel.readInt() != 0) {
                val sectionSize = parcel.readInt()
                sectionData = ArrayList(sectionSize)
                for (i in 0 until sectionSize) {
                    sectionData.add(CanarySectionData.createFromParcel(parcel))
                }
            }
            return CanaryEntity(layoutTag, sectionTitle, scoreUnit, sectionData)
        }

        override fun newArray(size: Int): Array<CanaryEntity?> {
            return arrayOfNulls(size)
        }
    }
}
