/*
 * Describes a learning-resource layout section with a title, a score unit and an optional list of
 * banner items, and lets it travel through a Parcel. The writer lays out the three strings, then a
 * presence flag, then a count and each item written inline. The companion creator must read in
 * exactly that order. Items are written through their own writeToParcel and read through
 * LearningResourceSectionData.createFromParcel.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

@Keep
data class LearningResourceEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<LearningResourceSectionData>?
) : LayoutViewMarker,Parcelable {


    /**
     * Returns the tag of LayoutViewType.LEARNING_RESOURCE whatever layoutTag holds.
     */
    override fun type(): String {
        return LayoutViewType.LEARNING_RESOURCE.tag
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(
            layoutTag
        )
        dest.writeString(
            sectionTitle
        )
        dest.writeString(
            scoreUnit
        )
        // Flag 0 marks a null list. With two items the parcel holds 1, 2, item one, item two. An
        // empty list writes 1 then 0 and comes back empty rather than null.
        if (sectionData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionData.size)
            for (data in sectionData) {
                data.writeToParcel(dest, flags)
            }

        }

    }

    override fun describeContents() = 0


    companion object CREATOR : Parcelable.Creator<LearningResourceEntity> {
        override fun createFromParcel(parcel: Parcel): LearningResourceEntity {
            val layoutTag: String? = parcel.readString()
            val title: String? = parcel.readString()
            val scoreUnit: String? = parcel.readString()
            val sectionData: ArrayList<LearningResourceSectionData>?
            sectionData = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val array = ArrayList<LearningResourceSectionData>(size)
                for (i in 0 until size) {
                    array.add(LearningResourceSectionData.createFromParcel(parcel))
                }
                array
            }
            // A null in any of the first three string slots throws at these assertions.
            return LearningResourceEntity(layoutTag!!, title!!, scoreUnit!!, sectionData)
        }

        override fun newArray(size: Int): Array<LearningResourceEntity?> {
            return arrayOfNulls(size)
        }
    }

}
