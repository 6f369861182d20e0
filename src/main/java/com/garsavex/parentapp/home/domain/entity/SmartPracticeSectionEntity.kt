/*
 * Pairs a banner image URL with a SmartPracticeActionEntity and parcels them together: first the
 * URL string, then the action's fields, written inline by the action's own writer with no marker
 * between them.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SmartPracticeSectionEntity(
    val bannerUrl: String,
    val action: SmartPracticeActionEntity
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerUrl)
        action.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartPracticeSectionEntity> {
            override fun createFromParcel(parcel: Parcel): SmartPracticeSectionEntity {
                return SmartPracticeSectionEntity(
                    parcel.readString()!!,
                    SmartPracticeActionEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<SmartPracticeSectionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
