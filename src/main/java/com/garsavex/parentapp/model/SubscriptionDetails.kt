/*
 * Holds the texts and product code of a subscription offer, plus a mutable buy-now flag. It can be
 * passed around either as a Parcelable or as a Serializable. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: six strings, the product code, then the
 * flag as an int.
 */
package com.garsavex.parentapp.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class SubscriptionDetails(
        val title: String,
        val desc: String,
        val buttonText: String,
        val dashboardPopup: String,
        val dashboardPopupMini: String,
        val stripButton: String,
        val productCode: Int,
        var isBuyNow: Boolean ):
        Parcelable, Serializable {
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(title)
                out.writeString(desc)
                out.writeString(buttonText)
                out.writeString(dashboardPopup)
                out.writeString(dashboardPopupMini)
                out.writeString(stripButton)
                out.writeInt(productCode)
                // The flag is stored as 1 or 0, and createFromParcel reads any non-zero value back
                // as true.
                out.writeInt(if(isBuyNow) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SubscriptionDetails> = object : Parcelable.Creator<SubscriptionDetails> {
                        override fun createFromParcel(parcel: Parcel): SubscriptionDetails {
                                // Each string is force-unwrapped, so a null read throws
                                // NullPointerException instead of building a partial object.
                                return SubscriptionDetails(
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readInt(),
                                        parcel.readInt() != 0
                                )
                        }

                        // Returns an array of nulls of the requested size, for the framework to
                        // fill.
                        override fun newArray(size: Int): Array<SubscriptionDetails?> {
                                return arrayOfNulls(size)
                        }
                }



        }
}
