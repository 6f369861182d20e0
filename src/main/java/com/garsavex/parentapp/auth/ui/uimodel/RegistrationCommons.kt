/*
 * Pairs a mobile number with a token for passing between registration steps. It gives value
 * equality over both fields and a Parcelable form whose layout is mobile, then token.
 */
package com.garsavex.parentapp.auth.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

class RegistrationCommons(
    val mobile : String,
    val token: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RegistrationCommons) {
            return false
        }

        if (mobile != other.mobile) return false
        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        // Objects that are equal under equals share both fields, so they always get the same hash.
        var result = mobile.hashCode()
        result = 31 * result + token.hashCode()
        return result
    }

    override fun toString(): String {
        return "RegistrationCommons(mobile=$mobile, token=$token)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobile)
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationCommons> {
            override fun createFromParcel(parcel: Parcel): RegistrationCommons {
                // Reads mobile first to match writeToParcel. Swapping either side would silently
                // swap the two values, and a null slot throws through !!.
                return RegistrationCommons(
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RegistrationCommons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
