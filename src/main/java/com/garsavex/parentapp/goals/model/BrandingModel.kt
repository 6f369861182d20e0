/*
 * Carries a brand name and a background color through a Parcel, writing and reading both as
 * nullable strings in a fixed order.
 */
package com.garsavex.parentapp.goals.model

import android.os.Parcel
import android.os.Parcelable

data class BrandingModel(val brandName : String?, val backgroundColor : String?) : Parcelable{
    /**
     * Reads brandName and then backgroundColor, the order that writeToParcel uses. If either side
     * changed its order, the two values would swap.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(brandName)
        parcel.writeString(backgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BrandingModel> {
        override fun createFromParcel(parcel: Parcel): BrandingModel {
            return BrandingModel(parcel)
        }

        override fun newArray(size: Int): Array<BrandingModel?> {
            return arrayOfNulls(size)
        }
    }

}
