/*
 * Holds one side of a solution dialog's answers: a background colour, a title, a title colour and
 * an optional list of options. It flattens this data into an Android Parcel. writeToParcel and
 * createFromParcel must handle the fields in the same order, because a Parcel stores no field
 * names. Options are nested inline using SolutionDialogOptionModel's own write and create methods.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolutionDialogAnswersModel(
        var bgColor: String,
        var options: List<SolutionDialogOptionModel>? = arrayListOf(),
        var title: String,
        var titleColor: String
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(bgColor)
            // options: presence flag, then size and items
            val optionList = options
            // A null list writes only the flag 0; an empty list writes 1 and then size 0, and it
            // is read back as an empty list, not null.
            if (optionList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(optionList.size)
                for (option in optionList) {
                    option.writeToParcel(this, flags)
                }
            }
            writeString(title)
            writeString(titleColor)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SolutionDialogAnswersModel> {
            override fun createFromParcel(parcel: Parcel): SolutionDialogAnswersModel {
                val bgColor = parcel.readString()
                val options = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SolutionDialogOptionModel>(size).apply {
                        repeat(size) { add(SolutionDialogOptionModel.CREATOR.createFromParcel(parcel)) }
                    }
                }
                // title and titleColor are read as constructor arguments, which Kotlin evaluates
                // left to right, so they come off the parcel in the order they were written.
                return SolutionDialogAnswersModel(
                        bgColor!!,
                        options,
                        parcel.readString()!!,
                        parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<SolutionDialogAnswersModel>(size)
        }
    }
}
