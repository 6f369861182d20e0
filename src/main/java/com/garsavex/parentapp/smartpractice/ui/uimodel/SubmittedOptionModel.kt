/*
 * Holds an option's id, colours and correctness, and flattens it to a Parcel so it can travel
 * between Android components.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SubmittedOptionModel(
    val bgColor: String,
    val id: Int,
    val secondaryColor: String,
    val textColor: String,
    val isCorrect: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(bgColor)
        out.writeInt(id)
        out.writeString(secondaryColor)
        out.writeString(textColor)
        // The Boolean is stored as an Int, 1 or 0; CREATOR maps any nonzero value back to true.
        out.writeInt(if (isCorrect) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SubmittedOptionModel> {
            // Reads fields in exactly the order writeToParcel wrote them, so both must change
            // together; a null string fails on !!.
            override fun createFromParcel(parcel: Parcel) = SubmittedOptionModel(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SubmittedOptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
