/*
 * Holds a practice action's type and target screen, and writes both strings to a Parcel and reads
 * them back in the same order so the action can be parcelled with its section.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SmartPracticeActionEntity(
    val type: String,
    val toScreen: String
) : Parcelable {

    /**
     * Writes type first and toScreen second; createFromParcel reads by position, so both sides
     * must keep this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(toScreen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmartPracticeActionEntity> {
            // Each readString()!! throws if the slot holds null.
            override fun createFromParcel(parcel: Parcel): SmartPracticeActionEntity {
                return SmartPracticeActionEntity(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SmartPracticeActionEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
