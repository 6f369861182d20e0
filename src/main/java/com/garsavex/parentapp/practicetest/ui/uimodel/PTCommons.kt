/*
 * Holds subject, unit, shell, quiz and practice-test identifiers and names as mutable properties,
 * and packs them into a Parcel by hand. writeToParcel and createFromParcel share one fixed field
 * order, and the reader passes values positionally to the constructor. Adding, removing or
 * reordering a property therefore means changing all three in step.
 */
package com.garsavex.parentapp.practicetest.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PTCommons(
    var subjectId: Int = 0,
    var subjectName: String = "",
    var schoolSubjectId: Long = 0L,
    var unitSeqId: Int = 0,
    var unitId: Int = 0,
    var unitName: String = "",
    var unitNo: Int = 0,
    var shellNumber: String = "",
    var shellName: String = "",
    var usmId: Int = 0,
    var quizId: Int = 0,
    var quizName: String = "",
    var ptSeq: Int = 0,
    var ptName: String = "",
    var dayName: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(subjectId)
        parcel.writeString(subjectName)
        // schoolSubjectId is the only Long, so it must stay a writeLong and readLong pair; reading
        // it as an int would shift every later field.
        parcel.writeLong(schoolSubjectId)
        parcel.writeInt(unitSeqId)
        parcel.writeInt(unitId)
        parcel.writeString(unitName)
        parcel.writeInt(unitNo)
        parcel.writeString(shellNumber)
        parcel.writeString(shellName)
        parcel.writeInt(usmId)
        parcel.writeInt(quizId)
        parcel.writeString(quizName)
        parcel.writeInt(ptSeq)
        parcel.writeString(ptName)
        parcel.writeString(dayName)
    }

    companion object CREATOR : Parcelable.Creator<PTCommons> {
        override fun createFromParcel(parcel: Parcel): PTCommons = PTCommons(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PTCommons?> = arrayOfNulls(size)
    }
}
