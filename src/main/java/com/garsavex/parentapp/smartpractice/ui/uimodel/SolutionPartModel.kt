/*
 * Holds one part of a solution: an image URL, image HTML, an ordering number and text, and parcels
 * it field by field.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolutionPartModel(
        var imageUrl: String,
        var imageHtml: String,
        var sequence: Int,
        var text: String
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(imageUrl)
            writeString(imageHtml)
            writeInt(sequence)
            writeString(text)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SolutionPartModel> {
            // Reads the values back in write order, with the sequence int between the second and
            // third strings; moving a write without moving its read would misalign every later
            // value.
            override fun createFromParcel(parcel: Parcel) = SolutionPartModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SolutionPartModel>(size)
        }
    }

}
