/*
 * Carries a title, subtitle, first-time flag and three image URLs, and copies them into and back
 * out of an Android Parcel. A Parcel stores no field names, so writeToParcel and the CREATOR must
 * handle the fields in the same order.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class XPsConversionInfoModel(
    val title: String?,
    val subTitle: String?,
    val isShowingForTheFirstTime: Boolean,
    val medalImageUrl: String?,
    val pointImageUrl: String?,
    val XpImageUrl: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The flag is written as an int, 1 for true and 0 for false; on reading, any nonzero value
        // becomes true.
        parcel.writeInt(if (isShowingForTheFirstTime) 1 else 0)
        parcel.writeString(medalImageUrl)
        parcel.writeString(pointImageUrl)
        parcel.writeString(XpImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XPsConversionInfoModel> {
        override fun createFromParcel(parcel: Parcel): XPsConversionInfoModel {
            return XPsConversionInfoModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<XPsConversionInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
