/*
 * Groups the correct answers, the student's answers and a DialogSolutionModel for a solution
 * dialog, and parcels them as three nullable parts. Each part is preceded by an int flag, 0 for
 * null or 1 for present, followed by that part's own parcel data. createFromParcel reads the flags
 * and parts back in the same order.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SolutionDialogModel(
        var correctAnswers : SolutionDialogAnswersModel?,
        var studentAnswers : SolutionDialogAnswersModel?,
        var dialogSolutionModel: DialogSolutionModel?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            if (correctAnswers == null)
                writeInt(0)
            else {
                writeInt(1)
                correctAnswers!!.writeToParcel(this, flags)
            }

            if (studentAnswers == null)
                writeInt(0)
            else {
                writeInt(1)
                studentAnswers!!.writeToParcel(this, flags)
            }

            if (dialogSolutionModel == null)
                writeInt(0)
            else {
                writeInt(1)
                dialogSolutionModel!!.writeToParcel(this, flags)
            }
        }

    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SolutionDialogModel> {
            // Each readInt flag is read just before the part it guards, in argument order; for
            // example, flags 1, 0, 1 rebuild the correct answers, a null for the student answers,
            // and a solution model.
            override fun createFromParcel(parcel: Parcel) = SolutionDialogModel(
                    if (parcel.readInt() == 0) null else SolutionDialogAnswersModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else SolutionDialogAnswersModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else DialogSolutionModel.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int) = arrayOfNulls<SolutionDialogModel>(size)
        }
    }
}
