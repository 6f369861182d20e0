/*
 * Holds a homework-quiz section for the home layout list and converts it to and from a Parcel.
 * Only layoutTag is required. The four strings go through writeString, which accepts null, and
 * come back as nullable. The list tells null apart from empty with a leading 0/1 flag, followed by
 * the count and each SectionDataHomeworkQuiz. createFromParcel must read fields in the same order
 * writeToParcel writes them.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType

@Keep
data class HomeworkQuizEntity(
    override val layoutTag: String,
    val sectionTitle: String?,
    val sectionCTA: String?,
    val scoreUnit: String?,
    val sectionType: String?,
    val sectionData: List<SectionDataHomeworkQuiz>?
) : LayoutViewMarker, Parcelable {

    override fun type(): String = LayoutViewType.HOMEWORK_QUIZ.tag

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(layoutTag)
        out.writeString(sectionTitle)
        out.writeString(sectionCTA)
        out.writeString(scoreUnit)
        out.writeString(sectionType)
        // A null list writes just 0, an empty list writes 1 then 0, and two quizzes write 1, 2,
        // then each quiz.
        sectionData?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { quiz -> quiz.writeToParcel(out, flags) }
        } ?: run { out.writeInt(0) }
    }

    companion object CREATOR : Parcelable.Creator<HomeworkQuizEntity> {
        override fun createFromParcel(parcel: Parcel): HomeworkQuizEntity {
            // Only layoutTag is non-nullable, so only it is asserted; the other strings may come
            // back null.
            val layoutTag = parcel.readString()!!
            val sectionTitle = parcel.readString()
            val sectionCTA = parcel.readString()
            val scoreUnit = parcel.readString()
            val sectionType = parcel.readString()

            // A flag of 0 means no count follows. Anything else means a count and that many
            // quizzes come next.
            val sectionData = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<SectionDataHomeworkQuiz>().apply {
                    repeat(size) { add(SectionDataHomeworkQuiz.CREATOR.createFromParcel(parcel)) }
                }
            }

            return HomeworkQuizEntity(
                layoutTag = layoutTag,
                sectionTitle = sectionTitle,
                sectionCTA = sectionCTA,
                scoreUnit = scoreUnit,
                sectionType = sectionType,
                sectionData = sectionData
            )
        }

        override fun newArray(size: Int): Array<HomeworkQuizEntity?> {
            return arrayOfNulls(size)
        }
    }
}
