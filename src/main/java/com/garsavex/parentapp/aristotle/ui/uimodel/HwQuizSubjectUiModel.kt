/*
 * Holds one quiz subject with a mutable selection flag and list position, and lets it travel in a
 * Parcel rebuilt through CREATOR, with the flag stored as an Int.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HwQuizSubjectUiModel(
    val subjectId: Int,
    val subjectName: String,
    var isSelected: Boolean = false,
    var itemPosition: Int = 0
) : Parcelable {

    private class HwQuizSubjectCreator : Parcelable.Creator<HwQuizSubjectUiModel> {
        override fun createFromParcel(parcel: Parcel): HwQuizSubjectUiModel {
            // Reads subjectId, subjectName, the flag and itemPosition in write order; any non-zero
            // Int reads as true, so the 1 written for true round-trips.
            return HwQuizSubjectUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HwQuizSubjectUiModel?> {
            return arrayOfNulls<HwQuizSubjectUiModel?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(subjectId)
        out.writeString(subjectName)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(itemPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HwQuizSubjectUiModel> = HwQuizSubjectCreator()
    }
}
