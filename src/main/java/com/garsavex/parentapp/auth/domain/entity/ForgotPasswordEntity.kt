/*
 * Carries the OTP length and the wait before the next attempt, in milliseconds, as a parcelable
 * AuthMarker.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.auth.utils.AuthMarker

data class ForgotPasswordEntity(
    val otpLength: Int,
    val nextAttemptAfterInMillis: Long
) : AuthMarker {

    /**
     * The Int is written before the Long, and createFromParcel calls readInt and then readLong.
     * Reordering either side would give wrong values for both fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(otpLength)
        parcel.writeLong(nextAttemptAfterInMillis)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForgotPasswordEntity> {
        override fun createFromParcel(parcel: Parcel): ForgotPasswordEntity {
            return ForgotPasswordEntity(
                parcel.readInt(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ForgotPasswordEntity?> {
            return arrayOfNulls(size)
        }
    }
}
