/*
 * Holds mobile, type and token strings and carries them through a Parcel as three strings in
 * declaration order.
 */
package com.garsavex.parentapp.auth.model.password

import android.os.Parcel
import android.os.Parcelable

data class ForgetPwdModel(
    var mobile: String? = null,
    var type: String? = null,
    var token: String? = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ForgetPwdModel> {
        override fun createFromParcel(parcel: Parcel): ForgetPwdModel {
            return ForgetPwdModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ForgetPwdModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null field is written and read back as null, while token's default empty string
     * round-trips as empty, not null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mobile)
        out.writeString(type)
        out.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }
}
