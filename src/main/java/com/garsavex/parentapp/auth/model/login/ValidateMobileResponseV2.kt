/*
 * Holds the server's reply to a mobile-number check, with JSON keys mapped to properties by Gson
 * annotations, and lets the reply travel inside a Parcel. Writing and reading walk the seven
 * fields in one fixed order.
 */
package com.garsavex.parentapp.auth.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Defaults apply only when Kotlin code omits an argument; msg and updatedAt have none, so every
 * caller must pass them.
 */
data class ValidateMobileResponseV2(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("sendToRegistration")
    val sendToRegistration: Boolean = false,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("forceupdate")
    val update: Boolean = false,
    @SerializedName("updatedAt")
    val updatedAt: String?,
    @SerializedName("isLeadMember")
    val leadMember: Boolean = false,
    @SerializedName("isOTPValidated")
    val OTPValidated: Boolean = false

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ValidateMobileResponseV2> {
        override fun createFromParcel(parcel: Parcel): ValidateMobileResponseV2 {
            // Reads must follow writeToParcel's exact order (int, int, string, int, string, int,
            // int), or every later field is misaligned.
            return ValidateMobileResponseV2(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidateMobileResponseV2?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each Boolean is stored as 1 or 0, and createFromParcel treats any non-zero int as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (success) 1 else 0)
        out.writeInt(if (sendToRegistration) 1 else 0)
        out.writeString(msg)
        out.writeInt(if (update) 1 else 0)
        out.writeString(updatedAt)
        out.writeInt(if (leadMember) 1 else 0)
        out.writeInt(if (OTPValidated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
