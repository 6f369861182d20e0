/*
 * Holds a user's four selections (location, school, class, student) as a Parcelable. Strings are
 * read back in the order they were written, so writeToParcel and createFromParcel must keep the
 * same field order.
 */
package com.garsavex.parentapp.auth.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FindYourPhoneData(
    val selectedLocation: String,
    val selectedSchool: String,
    val selectedClass: String,
    val selectedStudent: String
): Parcelable {
    /**
     * Named CREATOR so Kotlin exposes it as the static field that Parcelable unmarshalling looks
     * up. Each readString()!! throws if that slot holds null.
     */
    companion object CREATOR : Parcelable.Creator<FindYourPhoneData> {
        override fun createFromParcel(parcel: Parcel): FindYourPhoneData {
            return FindYourPhoneData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FindYourPhoneData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(selectedLocation)
        parcel.writeString(selectedSchool)
        parcel.writeString(selectedClass)
        parcel.writeString(selectedStudent)
    }
}
