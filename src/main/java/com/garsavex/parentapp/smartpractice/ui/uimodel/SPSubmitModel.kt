/*
 * Carries the result of a submitted practice answer between Android components as a Parcelable,
 * using hand-written writes and reads. writeToParcel writes the fields in declaration order and
 * puts a 0/1 presence flag before each nullable model or Boolean. createFromParcel must read them
 * back in exactly that order, so adding or reordering a field means changing both sides. The
 * nested answer and option models write themselves into the same parcel, while the solution goes
 * through Java serialization.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.garsavex.parentapp.smartpractice.domain.entity.SolutionEntity

@Keep
data class SPSubmitModel(
    val correctAnswers: AnswersModel?,
    val isCorrect: Boolean?,
    val options: List<SubmittedOptionModel> = emptyList(),
    val solution: SolutionEntity?,
    val studentAnswers: AnswersModel?,
    val showXpPopup: Boolean,
    val xpPopupTitle: String,
    val xps: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {

            // A lone 0 marks null. A 1 is followed by the nested model's own fields, which
            // createFromParcel reads back through AnswersModel.CREATOR.
            if (correctAnswers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                correctAnswers.writeToParcel(this, flags)
            }

            if (isCorrect == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // A nullable Boolean takes two ints, presence and then value: false writes 1,0,
                // true writes 1,1, and null writes just 0.
                writeInt(if (isCorrect) 1 else 0)
            }

            // The count goes first so the reader knows how many options follow; an empty list
            // writes only a 0.
            writeInt(options.size)
            options.forEach {
                it.writeToParcel(this, flags)
            }

            // Parcel.writeSerializable accepts null itself, so no presence flag is written here,
            // and readSerializable returns null for it.
            writeSerializable(solution)

            if (studentAnswers == null) {
                writeInt(0)
            } else {
                writeInt(1)
                studentAnswers.writeToParcel(this, flags)
            }
            // Stored as 1 or 0; the reader treats any nonzero value as true.
            writeInt(if (showXpPopup) 1 else 0)
            writeString(xpPopupTitle)
            writeInt(xps)
        }
    }

    companion object CREATOR : Parcelable.Creator<SPSubmitModel> {
        override fun createFromParcel(parcel: Parcel): SPSubmitModel {
            return parcel.run {

                // Each read advances the parcel position, so this sequence must mirror
                // writeToParcel field for field.
                val correctAnswers = if (readInt() == 0) null else AnswersModel.CREATOR.createFromParcel(parcel)
                val isCorrect = if (readInt() == 0) null else readInt() != 0
                val options = mutableListOf<SubmittedOptionModel>().apply {
                    repeat(readInt()) {
                        add(SubmittedOptionModel.CREATOR.createFromParcel(parcel))
                    }
                }
                val solution = readSerializable() as SolutionEntity?
                val studentAnswers = if (readInt() == 0) null else AnswersModel.CREATOR.createFromParcel(parcel)
                val showXpPopup = readInt() != 0
                // The !! throws if the parcel holds a null string at this position; writeToParcel
                // writes the non-null title here.
                val xpPopupTitle = readString()!!
                val xps = readInt()

                SPSubmitModel(correctAnswers, isCorrect, options, solution, studentAnswers, showXpPopup, xpPopupTitle, xps)
            }
        }

        override fun newArray(size: Int): Array<SPSubmitModel?> {
            return arrayOfNulls(size)
        }
    }
}
