/*
 * Pairs a success flag with a User and parcels them, the flag as a 1 or 0 int and the User through
 * Java serialization.
 */
package com.garsavex.parentapp.auth.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.garsavex.parentapp.model.User

data class SyncResponse(
    val success: Boolean = false,
    val data: User?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        dest.writeSerializable(data)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<SyncResponse> = object : Creator<SyncResponse> {
            override fun createFromParcel(source: Parcel): SyncResponse {
                // readSerializable returns the object stored by writeSerializable, including null,
                // and the cast to User? accepts both cases.
                return SyncResponse(success = source.readInt() != 0, data = source.readSerializable() as User?)
            }

            override fun newArray(size: Int): Array<SyncResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
