/*
 * Holds a titled, coloured group of answer options and converts it to and from an Android Parcel.
 * writeToParcel and the Parcel constructor must keep one field order: background colour, option
 * count, each option, title, then title colour.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AnswersModel(
    val bgColor: String,
    val options: List<OptionAnswerModel> = emptyList(),
    val title: String,
    val titleColor: String
) : Parcelable {
    /**
     * Each string is forced non-null, so a parcel holding a null string makes this constructor
     * throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        mutableListOf<OptionAnswerModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(OptionAnswerModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        // The count tells the reader how many options to read back before the title.
        parcel.writeInt(options.size)
        for (item in options) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(title)
        parcel.writeString(titleColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswersModel> {
        override fun createFromParcel(parcel: Parcel): AnswersModel {
            return AnswersModel(parcel)
        }

        override fun newArray(size: Int): Array<AnswersModel?> {
            return arrayOfNulls(size)
        }
    }
}
