/*
 * Holds a subject's ids and name and converts them to and from a Parcel. Parcel has no nullable
 * int or long, so each id is preceded by a 0/1 presence flag. The name relies on writeString and
 * readString carrying null directly. CREATOR reads fields in the same order writeToParcel writes
 * them.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HomeworkQuizSubjects(
    val subjectId: Int?,
    val subjectName: String?,
    val schoolSubjectId: Long?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, a subjectId of 7 writes 1 then 7, while null writes only 0 and no value.
        subjectId ?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run { out.writeInt(0) }

        out.writeString(subjectName)

        schoolSubjectId ?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: run { out.writeInt(0) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeworkQuizSubjects> = object : Parcelable.Creator<HomeworkQuizSubjects> {
            override fun createFromParcel(parcel: Parcel): HomeworkQuizSubjects {
                // The flag must be read first. Reading a value that was never written would shift
                // every later read.
                val subId = if (parcel.readInt() == 0) null else parcel.readInt()
                val subName = parcel.readString()
                val schoolSubId = if (parcel.readInt() == 0) null else parcel.readLong()
                return HomeworkQuizSubjects(subId, subName, schoolSubId)
            }

            override fun newArray(size: Int): Array<HomeworkQuizSubjects?> {
                return arrayOfNulls(size)
            }
        }
    }
}
