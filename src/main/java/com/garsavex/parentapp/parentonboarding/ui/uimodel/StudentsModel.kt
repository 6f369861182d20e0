/*
 * Holds one student record of six strings and an Int so it can pass through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in that same order
 * to rebuild the object.
 */
package com.garsavex.parentapp.parentonboarding.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StudentsModel(
    val regularClass: String,
    val gender: String,
    val school: String,
    val name: String,
    val elgaClass: String,
    val saId: Int,
    val bgColor: String

) : Parcelable {

    /**
     * The write order must match the read order in createFromParcel, because swapping two strings
     * would silently swap fields rather than fail.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regularClass)
        parcel.writeString(gender)
        parcel.writeString(school)
        parcel.writeString(name)
        parcel.writeString(elgaClass)
        parcel.writeInt(saId)
        parcel.writeString(bgColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<StudentsModel> {
                override fun createFromParcel(parcel: Parcel): StudentsModel {
                    // Each readString() result is forced non-null with !!, so a parcel holding a
                    // null string throws here.
                    return StudentsModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<StudentsModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
