/*
 * Carries subscription offer texts, a product code and a mutable buy-now flag, and can be passed
 * on as either a Parcelable or a Serializable. writeToParcel emits the six strings, then the code,
 * then the flag, and createFromParcel must read them back in exactly that order.
 */
package com.garsavex.parentapp.base.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubscriptionDetails(
    val title: String,
    val desc: String,
    val buttonText: String,
    val dashboardPopup: String,
    val dashboardPopupMini: String,
    val stripButton: String,
    val productCode: Int,
    var isBuyNow: Boolean,
):Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<SubscriptionDetails> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDetails {
            // Each string read is forced non-null with !!, so a null in the parcel throws a
            // NullPointerException.
            val b=SubscriptionDetails(
            parcel.readString()!!,
           parcel.readString()!!,
            parcel.readString()!!,
            parcel. readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
                parcel.readInt()!=0)
            return b
        }

        override fun newArray(size: Int): Array<SubscriptionDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, mode: Int) {
        out.writeString(title)
        out.writeString(desc)
        out.writeString(buttonText)
        out.writeString(dashboardPopup)
        out.writeString(dashboardPopupMini)
        out.writeString(stripButton)
        out.writeInt(productCode)
        // The flag goes out as 1 or 0, and createFromParcel rebuilds it with readInt()!=0.
        out.writeInt(if (isBuyNow) 1 else 0)
    }
}
