/*
 * Describes the login reply, which Gson reads from JSON using the SerializedName keys, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * walk the fields in the same order. Each nullable non-string field carries a leading 0/1 presence
 * flag, so the reader knows whether a value follows.
 */
package com.garsavex.parentapp.auth.model.login

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.auth.data.model.ErrorMessage
import kotlinx.parcelize.parcelableCreator

data class LoginResponse(
    @SerializedName("forceupdate")
    val update: Boolean = false,
    val success: Boolean = false,
    @SerializedName("auth_token")
    val token: String,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    val msg: String?,
    val userId: Long?,
    val studentsFromSchool: Int?,
    val error: ErrorMessage?,
    val showOnboarding: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (update) 1 else 0)
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(token)
        parcel.writeString(refreshToken)
        parcel.writeString(msg)
        // Presence flag pattern: a null userId writes only 0, while a userId of 42 writes 1 and
        // then 42, so the reader consumes one or two values.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(userId)
        }
        if (studentsFromSchool == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(studentsFromSchool)
        }
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested error writes its own fields inline at this point. It is read back from
            // the same position with ErrorMessage's creator.
            error.writeToParcel(parcel, flags)
        }
        if (showOnboarding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showOnboarding) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            // Values are read strictly in write order. The token is read with !! because
            // writeToParcel writes the non-null token string.
            return LoginResponse(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<ErrorMessage>().createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

}
