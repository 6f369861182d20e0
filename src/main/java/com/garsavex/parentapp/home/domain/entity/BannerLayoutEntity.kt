/*
 * Represents a banner section as a title plus banner items, reports the banner layout type, and
 * writes itself into an Android Parcel by hand. The write and read sides must keep the same order:
 * layoutTag, sectionTitle, the item count, then each item.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

data class BannerLayoutEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val sectionData: List<SectionDataBanner>,
) : LayoutViewMarker, Parcelable {

    override fun type(): String {
        return LayoutViewType.BANNER.tag
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(layoutTag)
        dest.writeString(sectionTitle)
        // Writing the count first tells createFromParcel how many items follow; an empty list
        // writes only 0.
        dest.writeInt(sectionData.size)
        sectionData.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BannerLayoutEntity> {
        override fun createFromParcel(parcel: Parcel): BannerLayoutEntity {
            // The non-null assertion relies on writeToParcel, which writes these two non-null
            // strings first.
            val layoutTag = parcel.readString()!!
            val sectionTitle = parcel.readString()!!
            val size = parcel.readInt()
            val sectionData = ArrayList<SectionDataBanner>(size)
            for (i in 0 until size) {
                sectionData.add(SectionDataBanner.CREATOR.createFromParcel(parcel))
            }
            return BannerLayoutEntity(layoutTag, sectionTitle, sectionData)
        }

        override fun newArray(size: Int): Array<BannerLayoutEntity?> {
            return arrayOfNulls(size)
        }
    }
}
