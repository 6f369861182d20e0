/*
 * Moves a homework-quiz home section between Android components through a Parcel, written and read
 * by hand. The write order in writeToParcel and the read order in CREATOR.createFromParcel must
 * match field for field. Each nullable Int and the subjects list gets a 0/1 presence flag first,
 * while nullable strings rely on Parcel's own null handling. Subjects are written and read through
 * HomeworkQuizSubjects' own writeToParcel and CREATOR, so that format must stay in step too.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SectionDataHomeworkQuiz(
    val subjectId: Int?,
    val subjectName: String?,
    val schoolSubjectId: Int?,
    val bgImage: String?,
    val ctaColor: String?,
    val subjects: List<HomeworkQuizSubjects>?,
    val title: String?,
    val description: String?,
    val icon: String?,
    val usmId: Int?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SectionDataHomeworkQuiz> {
        override fun createFromParcel(parcel: Parcel): SectionDataHomeworkQuiz {
            return SectionDataHomeworkQuiz(
                subjectId = if (parcel.readInt() == 0) null else parcel.readInt(),
                subjectName = parcel.readString(),
                schoolSubjectId = if (parcel.readInt() == 0) null else parcel.readInt(),
                bgImage = parcel.readString(),
                ctaColor = parcel.readString(),
                subjects = if (parcel.readInt() == 0) null else ArrayList<HomeworkQuizSubjects>().apply {
                    val size = parcel.readInt()
                    repeat(size) {
                        add(HomeworkQuizSubjects.CREATOR.createFromParcel(parcel))
                    }
                },
                title = parcel.readString(),
                description = parcel.readString(),
                icon = parcel.readString(),
                usmId = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SectionDataHomeworkQuiz?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, subjectId 7 writes 1 then 7, and null writes a single 0.
        if (subjectId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(subjectId)
        }
        out.writeString(subjectName)
        if (schoolSubjectId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(schoolSubjectId)
        }
        out.writeString(bgImage)
        out.writeString(ctaColor)
        if (subjects == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(subjects.size)
            subjects.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(title)
        out.writeString(description)
        out.writeString(icon)
        if (usmId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(usmId)
        }
    }
}
