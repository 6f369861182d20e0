/*
 * Makes three nullable student identifiers Parcelable; writeToParcel and CREATOR must share field
 * order and flag layout, or values land in the wrong fields.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UserDetails (
        val studentAdmissionId : Int?,
        val studentId : Int?,
        val acadYearId : Int?
): Parcelable {

    override fun describeContents(): Int {
        // Returns 0 since no file descriptors are written.
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // A null writes only 0; a value of 42 writes 1 then 42.
            if(studentAdmissionId == null) writeInt(0) else {
                writeInt(1)
                writeInt(studentAdmissionId)
            }
            if(studentId == null) writeInt(0) else {
                writeInt(1)
                writeInt(studentId)
            }
            if(acadYearId == null) writeInt(0) else {
                writeInt(1)
                writeInt(acadYearId)
            }
        }
    }

    companion object CREATOR: Parcelable.Creator<UserDetails> {

        override fun createFromParcel(parcel: Parcel): UserDetails {

            with(parcel) {
                // Flags are read before values, in writing order; a 0 flag gives null and reads no
                // further int.
                return UserDetails(studentAdmissionId = if (readInt() == 0) null else readInt(), studentId = if(readInt()==0) null else readInt(),
                        acadYearId = if(readInt()==0) null else readInt())
            }
        }

        override fun newArray(size: Int): Array<UserDetails?> {
           return arrayOfNulls(size)
        }

    }

}
