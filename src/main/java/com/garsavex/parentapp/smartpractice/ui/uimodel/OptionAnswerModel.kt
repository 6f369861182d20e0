/*
 * Holds one answer option and implements Parcelable by hand so it can travel in a Parcel:
 * writeToParcel writes the id and then three strings, and CREATOR rebuilds the option by reading
 * them back in that same order.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class OptionAnswerModel(
    val optionId: Int,
    val optionImage: String,
    val optionImageHtml: String,
    val optionText: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(optionId)
        out.writeString(optionImage)
        out.writeString(optionImageHtml)
        out.writeString(optionText)
    }

    companion object CREATOR : Parcelable.Creator<OptionAnswerModel> {
        override fun createFromParcel(parcel: Parcel): OptionAnswerModel {
            // Reads must follow writeToParcel's order exactly, and a null string read here throws
            // NullPointerException at the !!.
            return OptionAnswerModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OptionAnswerModel?> {
            return arrayOfNulls(size)
        }
    }
}
