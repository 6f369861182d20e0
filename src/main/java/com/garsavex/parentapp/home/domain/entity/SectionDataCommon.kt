/*
 * Bundles a url, a parent-paying flag, optional payment details and message, and a retry flag, and
 * converts them to and from a Parcel. Booleans are stored as ints, and each nullable nested object
 * is stored as a presence flag followed by its own payload. Reading mirrors the writing order
 * exactly.
 */
package com.garsavex.parentapp.home.domain.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class SectionDataCommon(
        val url: String,
        val isParentPaying: Boolean,
        val paymentDetails: PaymentDetails?,
        val message: Message?,
        val retry: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // Booleans are stored as 1 or 0, and reading treats any nonzero value as true.
        out.writeInt(if (isParentPaying) 1 else 0)
        if (paymentDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            paymentDetails.writeToParcel(out, flags)
        }
        if (message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            message.writeToParcel(out, flags)
        }
        // retry is the last value, so it is read only after both optional objects have been fully
        // consumed.
        out.writeInt(if (retry) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionDataCommon> {
            override fun createFromParcel(parcel: Parcel): SectionDataCommon {
                // PaymentDetails is rebuilt through the creator returned by kotlinx.parcelize's
                // parcelableCreator, while Message uses its CREATOR directly.
                return SectionDataCommon(
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcelableCreator<PaymentDetails>().createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<SectionDataCommon?> {
                return arrayOfNulls(size)
            }
        }
    }

}
