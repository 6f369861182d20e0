/*
 * Pairs a banner URL with a CanaryAction and parcels them as one string followed by the action's
 * own two strings.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CanarySectionData(
    val bannerUrl: String,
    val action: CanaryAction
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bannerUrl)
        // The action is written inline rather than as a nested Parcelable, so createFromParcel
        // reads it directly after the URL using CanaryAction's creator.
        action.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CanarySectionData> {
        override fun createFromParcel(parcel: Parcel): CanarySectionData {
            return CanarySectionData(
                parcel.readString()!!, CanaryAction.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CanarySectionData?> {
            return arrayOfNulls(size)
        }
    }
}
