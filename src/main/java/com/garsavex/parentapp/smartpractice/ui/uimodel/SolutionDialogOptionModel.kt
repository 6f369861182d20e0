/*
 * Describes one answer option, with an id, an image, image HTML and text, and parcels it as an int
 * followed by three strings.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolutionDialogOptionModel(
        var optionId: Int,
        var optionImage: String,
        var optionImageHtml: String,
        var optionText: String
): Parcelable {

    override fun describeContents() = 0

    /**
     * No length or presence prefix is written, so SolutionDialogAnswersModel's reader, which nests
     * these records, relies on exactly these four values in this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeInt(optionId)
            writeString(optionImage)
            writeString(optionImageHtml)
            writeString(optionText)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SolutionDialogOptionModel> {
            override fun createFromParcel(parcel: Parcel) = SolutionDialogOptionModel(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SolutionDialogOptionModel>(size)
        }
    }

}
