/*
 * Bundles what an OTP step needs: the next-attempt time in milliseconds, the expected code length,
 * an optional token and a flow label. It provides value equality and a Parcelable form. Every
 * field has a default, so OtpCommons() gives 0, 0, "" and "". The parcel layout is long, int,
 * string, string, in that order.
 */
package com.garsavex.parentapp.auth.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

class OtpCommons (
    val nextOTPLoginAttemptInMillis : Long =0,
    val otpLength:Int =0,
    val shortLivingToken:String? ="",
    val fromFlow: String =""
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OtpCommons) {
            return false
        }

        if (nextOTPLoginAttemptInMillis != other.nextOTPLoginAttemptInMillis) return false
        if (otpLength != other.otpLength) return false
        if (shortLivingToken != other.shortLivingToken) return false
        if (fromFlow != other.fromFlow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = nextOTPLoginAttemptInMillis.hashCode()
        result = 31 * result + otpLength
        // A null token hashes as 0, which keeps hashCode consistent with equals when both tokens
        // are null.
        result = 31 * result + (shortLivingToken?.hashCode()?:0)
        result = 31 * result + fromFlow.hashCode()
        return result
    }

    override fun toString(): String {
        return "OtpCommons(nextOTPLoginAttemptInMillis=$nextOTPLoginAttemptInMillis, otpLength=$otpLength, shortLivingToken=$shortLivingToken, fromFlow=$fromFlow)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(nextOTPLoginAttemptInMillis)
        parcel.writeInt(otpLength)
        // Parcel strings may be null, so a null token survives the round trip and comes back as
        // null.
        parcel.writeString(shortLivingToken)
        parcel.writeString(fromFlow)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OtpCommons> {
            override fun createFromParcel(parcel: Parcel): OtpCommons {
                // Reads must follow the write order exactly. fromFlow is asserted non-null and
                // throws if its slot is null, unlike the token.
                return OtpCommons(
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OtpCommons?> {
                return arrayOfNulls(size)
            }
        }
    }
}
