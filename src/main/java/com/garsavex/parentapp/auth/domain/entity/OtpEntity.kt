/*
 * Holds the outcome of an OTP attempt: milliseconds until the next attempt, whether to switch to
 * password login, and an optional error. It is Parcelable through CREATOR.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.auth.utils.AuthMarker

data class OtpEntity(
    val nextAttemptAfterInMillis: Long,
    val sendToPasswordLogin: Boolean,
    val errorMessage: ErrorMessageEntity?
) : AuthMarker, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null
        else ErrorMessageEntity.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(nextAttemptAfterInMillis)
        writeInt(if (sendToPasswordLogin) 1 else 0)
        // A 0 flag marks that there is no error. A 1 is followed by the ErrorMessageEntity's own
        // fields, which the constructor passes to its CREATOR.
        if (errorMessage == null) writeInt(0)
        else {
            writeInt(1)
            errorMessage.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0
    companion object CREATOR : Parcelable.Creator<OtpEntity> {
        override fun createFromParcel(parcel: Parcel): OtpEntity = OtpEntity(parcel)
        override fun newArray(size: Int): Array<OtpEntity?> = arrayOfNulls(size)
    }
}
