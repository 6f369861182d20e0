/*
 * Holds the result of a payment verification, read by Gson from JSON with the "data" key mapped to
 * datam, and copied into and out of an Android Parcel one field at a time.
 */
package com.garsavex.parentapp.payments.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyPaymentResponse(
    val success: Boolean,
    @SerializedName("data")
    val datam: Datam,
    val helpmsg: String,
    val msg: String,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<VerifyPaymentResponse> {
        override fun createFromParcel(parcel: Parcel): VerifyPaymentResponse {
            // Reads the fields in the same order writeToParcel writes them: success as an int
            // where any nonzero value means true, then Datam inline, then helpmsg and msg.
            return VerifyPaymentResponse(
                parcel.readInt() != 0,
                Datam.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,

                )
        }

        override fun newArray(size: Int): Array<VerifyPaymentResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        datam.writeToParcel(dest, flags)
        dest.writeString(helpmsg)
        dest.writeString(msg)
    }

}
