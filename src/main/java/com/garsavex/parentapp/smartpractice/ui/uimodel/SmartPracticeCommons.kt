/*
 * Carries the identifiers and labels of a practice question between components as a Parcelable.
 * writeToParcel writes the fields in constructor order, and createFromParcel passes its reads
 * positionally to the constructor, so the two sequences must stay aligned. questionId,
 * questionNumber and questionType are var, so they can be reassigned on an instance after
 * construction.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garsavex.parentapp.smartpractice.ui.core.QuestionType

@Keep
data class SmartPracticeCommons(
    val saId: Int,
    val usmId: Int,
    var questionId: Int,
    val subjectId: Int,
    val subjectName: String = "",
    val partName: String = "",
    var questionNumber: Int = 0,
    val shellNumber: String = "",
    var questionType: QuestionType? = QuestionType.SUBJECTIVE,
    val shellLabel: String = "",
    val classId: Int = 0
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(saId)
            writeInt(usmId)
            writeInt(questionId)
            writeInt(subjectId)
            writeString(subjectName)
            writeString(partName)
            writeInt(questionNumber)
            writeString(shellNumber)
            // questionType is written as a 0/1 flag followed by the enum constant's name. On read,
            // valueOf throws if that name no longer matches a QuestionType constant.
            if (questionType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because questionType is a mutable var, so Kotlin cannot
                // smart-cast it after the null check.
                writeString(questionType!!.name)
            }
            writeString(shellLabel)
            writeInt(classId)
        }
    }

    companion object CREATOR : Parcelable.Creator<SmartPracticeCommons> {
        override fun createFromParcel(parcel: Parcel): SmartPracticeCommons {
            return parcel.run {
                SmartPracticeCommons(
                    readInt(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readString()!!,
                    if (readInt() == 0) null else QuestionType.valueOf(readString()!!),
                    readString()!!,
                    readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<SmartPracticeCommons?> {
            return arrayOfNulls(size)
        }
    }
}
