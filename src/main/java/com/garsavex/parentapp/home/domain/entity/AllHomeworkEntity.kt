/*
 * Represents a homework section for a layout list, reported as the homework play activity layout
 * type, and parcels its strings, an optional NoData and an optional list of section items. Each
 * nullable nested value is written behind an int presence marker, and the list is also prefixed by
 * its size. The parcel constructor must read in the same order as writeToParcel.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

@Keep
data class AllHomeworkEntity(
    override val layoutTag: String,
    val sectionTitle:String?,
    val sectionCta:String?,
    val scoreUnit:String?,
    val noData:NoData?,
    val sectionData: List<SectionDataAllHomework>?):LayoutViewMarker, Parcelable{
    override fun type(): String = LayoutViewType.HOMEWORK_PLAY_ACTIVITY.tag
    /**
     * A marker is read before each nested value; a zero marker yields null, otherwise the nested
     * creator consumes the bytes that follow.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else NoData.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else arrayListOf<SectionDataAllHomework>().let {
            for (i in 0 until parcel.readInt())
                it.add(SectionDataAllHomework.createFromParcel(parcel))
            it
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutTag)
        parcel.writeString(sectionTitle)
        parcel.writeString(sectionCta)
        parcel.writeString(scoreUnit)
        if (noData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            noData.writeToParcel(parcel, flags)
        }
        // For example, two items write 1, then 2, then both item records; an empty list writes 1,
        // 0 and reads back as an empty list, not null.
        if (sectionData == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sectionData.size)
            sectionData.map { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllHomeworkEntity> {
        override fun createFromParcel(parcel: Parcel): AllHomeworkEntity {
            return AllHomeworkEntity(parcel)
        }

        override fun newArray(size: Int): Array<AllHomeworkEntity?> {
            return arrayOfNulls(size)
        }
    }
}
