/*
 * Holds the outcome of OTP verification: tokens, user id, student count, a success flag and a
 * message. It writes itself to a Parcel by hand. writeToParcel and createFromParcel must keep the
 * same field order. Each nullable primitive is written as a 0/1 presence flag followed by its
 * value.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.garsavex.parentapp.auth.utils.AuthMarker

data class VerifyOtpEntity(
    val otpVerificationToken: String?,
    val token: String,
    val refreshToken: String,
    val userId: Long?,
    val studentsFromSchool: Int,
    val success: Boolean?,
    val msg: String?,
) : AuthMarker {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otpVerificationToken)
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        // userId takes one int when null, or an int plus a long when set; for example, 42 is
        // written as 1 then 42.
        parcel.let {
            if (userId == null){
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(userId)
            }
        }
        parcel.writeInt(studentsFromSchool)
        parcel.let {
            // success is written as a second int after the flag: true writes 1,1, false writes
            // 1,0, and null writes only 0.
            if (success == null){
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeInt(if (success) 1 else 0)
            }
        }
        parcel.writeString(msg)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyOtpEntity> {
        /**
         * token and refreshToken are read with !!, so a null string at either position throws
         * while reading.
         */
        override fun createFromParcel(parcel: Parcel): VerifyOtpEntity {
            // each nullable value is preceded by an int flag: 0 means null
            return VerifyOtpEntity(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().takeIf { it != 0 }?.let { _ ->
                    parcel.readLong()
                },
                parcel.readInt(),
                parcel.readInt().takeIf { it != 0 }?.let { _ ->
                    parcel.readInt() != 0
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VerifyOtpEntity?> {
            return arrayOfNulls(size)
        }
    }
}
