/*
 * Holds mobile, otp, password and token, with Gson keys matching the property names, and carries
 * them through a Parcel as four strings in declaration order.
 */
package com.garsavex.parentapp.auth.model.password

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResetPwdModel(
    @SerializedName("mobile")
    var mobile: String? = null,
    @SerializedName("otp")
    var otp: String? = null,
    @SerializedName("password")
    var password: String? = null,
    @SerializedName("token")
    var token: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResetPwdModel> {
        override fun createFromParcel(parcel: Parcel): ResetPwdModel {
            // Positional arguments rely on the read order equalling writeToParcel's; swapping two
            // writes would silently exchange values such as otp and password, since all four are
            // strings.
            return ResetPwdModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResetPwdModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobile)
        out.writeString(otp)
        out.writeString(password)
        out.writeString(token)
    }

    /**
     * 0 signals no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
