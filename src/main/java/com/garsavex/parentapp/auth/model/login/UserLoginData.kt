/*
 * Holds the mobile, password, otp and resend flag for JSON bodies under their SerializedName keys.
 * It can also be passed on as a Parcelable, whose writer and creator share one field order.
 */
package com.garsavex.parentapp.auth.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The token has no SerializedName, so Gson maps it under its own field name. It defaults to an
 * empty string, not null.
 */
data class UserLoginData(@SerializedName("mobile")
                         var mobile: String? = null,
                         @SerializedName("password")
                         var password: String? = null,
                         @SerializedName("otp")
                         var otp: String? = null,
                         @SerializedName("isSignUpResend")
                         var signUpResend : Boolean = false,
                         var token: String = ""
) : Parcelable {

    /**
     * The boolean is stored as an int: 1 for true and 0 for false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(password)
        parcel.writeString(otp)
        parcel.writeInt(if (signUpResend) 1 else 0)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserLoginData> {
        /**
         * Reads string, string, string, int, string, matching writeToParcel. The final !! relies
         * on the token always being written as a non-null string.
         */
        override fun createFromParcel(parcel: Parcel): UserLoginData {
            return UserLoginData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserLoginData?> {
            return arrayOfNulls(size)
        }
    }
}
