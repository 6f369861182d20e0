/*
 * Represents a smart-reading layout block: a layout tag, a title, a score unit and a nullable list
 * of SmartReadingSectionEntity, with type() returning LayoutViewType.SMART_READING. writeToParcel
 * and CREATOR.createFromParcel mirror each other step by step, and each section writes and reads
 * its own fields. Sections carry no length of their own, so the list decodes correctly only when
 * each section reads exactly what it wrote.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

data class SmartReadingEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<SmartReadingSectionEntity>?
) :
    LayoutViewMarker {

    override fun type(): String {
        return LayoutViewType.SMART_READING.tag
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(layoutTag)
        parcel.writeString(sectionTitle)
        parcel.writeString(scoreUnit)
        if (sectionData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionData.size)
            sectionData.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartReadingEntity> {
            override fun createFromParcel(parcel: Parcel): SmartReadingEntity {
                return SmartReadingEntity(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ArrayList<SmartReadingSectionEntity>().apply {
                        repeat(parcel.readInt()) {
                            add(SmartReadingSectionEntity.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SmartReadingEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
