/*
 * Wraps a single mobile number, mapped to JSON under the key mobile. For parceling, its one
 * nullable string is written and read back as is.
 */
package com.garsavex.parentapp.auth.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateMobile(@SerializedName("mobile")
                          var mobile: String ?= null
) : Parcelable {

    /**
     * A null mobile is written as a null string and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateMobile> {
        override fun createFromParcel(parcel: Parcel): ValidateMobile {
            return ValidateMobile(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ValidateMobile?> {
            return arrayOfNulls(size)
        }
    }
}
