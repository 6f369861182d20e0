/*
 * Holds the reply to a mobile-number check: success, user validity, message, update flag and
 * update time. The fields are mapped from JSON keys and parceled in a fixed order.
 */
package com.garsavex.parentapp.auth.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateMobileResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("isuservalid")
    val userValid: Boolean = false,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("forceupdate")
    val update: Boolean = false,
    @SerializedName("updatedAt")
    val updatedAt: String?
): Parcelable {

    /**
     * Booleans become ints (1 or 0). Nullable strings are written directly, because readString
     * returns null for them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeInt(if (userValid) 1 else 0)
        parcel.writeString(msg)
        parcel.writeInt(if (update) 1 else 0)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateMobileResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateMobileResponse {
            // Reads int, int, string, int, string, matching writeToParcel. Reordering either side
            // shifts every later field.
            return ValidateMobileResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValidateMobileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
