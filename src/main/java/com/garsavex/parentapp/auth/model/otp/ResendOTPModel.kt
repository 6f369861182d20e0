/*
 * Carries the server's reply to an OTP resend, read from JSON through Gson keys, and passes it
 * through a Parcel as a Boolean-as-int, a nullable string and an int, in that order.
 */
package com.garsavex.parentapp.auth.model.otp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResendOTPModel(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("attempt_count_left")
    val attemptCountLeft: Int = 0

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResendOTPModel> {
        override fun createFromParcel(parcel: Parcel): ResendOTPModel {
            // Argument order matches writeToParcel; attemptCountLeft is stored unchanged, so zero
            // or negative counts survive the round trip.
            return ResendOTPModel(
                parcel.readInt() != 0, parcel.readString(), parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ResendOTPModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isSuccess) 1 else 0)
        out.writeString(msg)
        out.writeInt(attemptCountLeft)
    }

    override fun describeContents(): Int {
        return 0
    }
}
