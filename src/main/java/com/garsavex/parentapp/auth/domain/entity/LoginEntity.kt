/*
 * Carries a login result (tokens, user id, student count, flags and an optional error) and
 * flattens it into a Parcel so it can pass between Android components. The Parcel constructor and
 * writeToParcel must handle the fields in the same order, and CREATOR rebuilds instances from that
 * stream.
 */
package com.garsavex.parentapp.auth.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.auth.utils.AuthMarker

data class LoginEntity(
    val forceUpdate: Boolean = false,
    val message: String?,
    val token: String,
    val refreshToken: String,
    val userId: Long,
    val studentsFromSchool: Int,
    val errorMessage: ErrorMessageEntity?,
    val showOnboarding: Boolean
) : AuthMarker, Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. token and refreshToken
     * throw if a null string comes back.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else ErrorMessageEntity.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (forceUpdate) 1 else 0)
        writeString(message)
        writeString(token)
        writeString(refreshToken)
        writeLong(userId)
        writeInt(studentsFromSchool)
        // A 0 or 1 flag comes before the nested error, so the reader knows whether to call
        // ErrorMessageEntity.CREATOR.
        if(errorMessage == null) writeInt(0)
        else {
            writeInt(1)
            errorMessage.writeToParcel(dest, flags)
        }
        writeInt(if (showOnboarding) 1 else 0)
    }
    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity = LoginEntity(parcel)
        override fun newArray(size: Int): Array<LoginEntity?> = arrayOfNulls(size)
    }
    override fun describeContents(): Int = 0
}
