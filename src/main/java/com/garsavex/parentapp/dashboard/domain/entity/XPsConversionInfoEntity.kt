/*
 * Holds the text and image URLs for an XP conversion screen, plus a flag saying whether it is
 * being shown for the first time. It is sent between components through Parcel by hand:
 * writeToParcel writes the fields in declaration order and CREATOR reads them back in that same
 * order.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class XPsConversionInfoEntity(
    val title: String,
    val subTitle: String,
    val isShowingForTheFirstTime: Boolean,
    val medalImageUrl: String,
    val pointImageUrl: String,
    val XpImageUrl: String
):Parcelable {
    companion object CREATOR : Parcelable.Creator<XPsConversionInfoEntity> {
        override fun createFromParcel(parcel: Parcel): XPsConversionInfoEntity {
            // Each read must match the write order in writeToParcel. The !! calls throw if a null
            // string comes back from the parcel.
            return XPsConversionInfoEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
                )
        }

        override fun newArray(size: Int): Array<XPsConversionInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The Boolean is stored as 1 or 0 because createFromParcel rebuilds it with readInt() !=
        // 0.
        parcel.writeInt(if (isShowingForTheFirstTime) 1 else 0)
        parcel.writeString(medalImageUrl)
        parcel.writeString(pointImageUrl )
        parcel.writeString(XpImageUrl)
    }
}
