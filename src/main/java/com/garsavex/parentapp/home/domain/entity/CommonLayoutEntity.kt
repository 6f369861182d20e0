/*
 * Holds a layout tag, a section title and optional SectionDataCommon, and parcels them manually as
 * two strings, a presence flag, then the section data when it is present. The reader mirrors this
 * order field for field.
 */
package com.garsavex.parentapp.home.domain.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.garsavex.parentapp.home.utils.LayoutViewMarker

data class CommonLayoutEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val sectionData: SectionDataCommon?
) :
    LayoutViewMarker, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutTag)
        parcel.writeString(sectionTitle)
        // A leading 0/1 flag marks whether the section data is present
        if (sectionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested data is written inline through its own writeToParcel, so the reader must
            // call the matching creator right after the flag.
            sectionData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonLayoutEntity> {
        override fun createFromParcel(parcel: Parcel): CommonLayoutEntity {
            val layoutTag = parcel.readString()!!
            val sectionTitle = parcel.readString()!!
            var sectionData: SectionDataCommon? = null
            if (parcel.readInt() != 0) {
                // parcelableCreator looks up SectionDataCommon's CREATOR at runtime and then reads
                // the inline data with it.
                sectionData = parcelableCreator<SectionDataCommon>().createFromParcel(parcel)
            }
            return CommonLayoutEntity(layoutTag, sectionTitle, sectionData)
        }

        override fun newArray(size: Int): Array<CommonLayoutEntity?> {
            return arrayOfNulls(size)
        }
    }
}
