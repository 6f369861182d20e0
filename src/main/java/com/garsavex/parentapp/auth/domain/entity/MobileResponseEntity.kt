/*
 * Holds a response about a mobile number: flags that choose registration, OTP login or password
 * login, a message, the next allowed OTP attempt in milliseconds, an optional OTP length and an
 * optional error. It is Parcelable, and its Parcel constructor and writeToParcel mirror each other
 * field by field.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class MobileResponseEntity(
    val sendToRegistration: Boolean = false,
    val msg: String = "",
    val sendToOTPLogin: Boolean = false,
    val sendToPasswordLogin: Boolean = false,
    val nextOTPLoginAttemptInMillis: Long = 0L,
    val otpLength: Int? = null,
    val error: ErrorEntity? = null,
) : Parcelable {
    /**
     * The read order must match writeToParcel. A null string read for msg throws here because of
     * the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) ErrorEntity.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (sendToRegistration) 1 else 0)
        writeString(msg)
        writeInt(if (sendToOTPLogin) 1 else 0)
        writeInt(if (sendToPasswordLogin) 1 else 0)
        writeLong(nextOTPLoginAttemptInMillis)
        // The nullable otpLength is written as a presence flag followed by the value. For example,
        // null writes only 0, while 6 writes 1 and then 6.
        if (otpLength == null) writeInt(0)
        else {
            writeInt(1)
            writeInt(otpLength)
        }
        if (error == null) writeInt(0)
        else {
            writeInt(1)
            error.writeToParcel(dest, flags)
        }
    }
    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<MobileResponseEntity> {
        override fun createFromParcel(parcel: Parcel) = MobileResponseEntity(parcel)
        override fun newArray(size: Int): Array<MobileResponseEntity?> = arrayOfNulls(size)
    }
}
