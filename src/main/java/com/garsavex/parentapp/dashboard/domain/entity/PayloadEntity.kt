/*
 * Carries seven nullable strings and an optional popupViewed integer across Parcel boundaries.
 * writeToParcel writes the strings in declaration order and then popupViewed behind a presence
 * flag. createFromParcel reads them back in exactly that order, so the two methods must always
 * change together.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PayloadEntity(
    val fromScreen: String?,
    val popupType: String?,
    val fromYear: String?,
    val toYear: String?,
    val userMobile: String?,
    val userConsentCurrentState: String?,
    val optionSelected: String?,
    val popupViewed: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fromScreen)
        parcel.writeString(popupType)
        parcel.writeString(fromYear)
        parcel.writeString(toYear)
        parcel.writeString(userMobile)
        parcel.writeString(userConsentCurrentState)
        parcel.writeString(optionSelected)
        // A presence flag precedes the value; null is written as a single 0
        if (popupViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is written only after the flag 1, so a non-null popupViewed takes two ints
            // in the parcel while a null one takes one.
            parcel.writeInt(popupViewed)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<PayloadEntity> {
        override fun createFromParcel(parcel: Parcel): PayloadEntity {
            // The last argument reads the presence flag first: 0 yields null without reading
            // further, anything else makes the next int the value. For example, the writes 1 then
            // 5 read back as 5.
            return PayloadEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Gives the framework an array of nulls of the requested size, to be filled when it
         * unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<PayloadEntity?> {
            return arrayOfNulls(size)
        }
    }
}
