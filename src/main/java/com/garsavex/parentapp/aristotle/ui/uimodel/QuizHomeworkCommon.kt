/*
 * Carries the identifiers and display state of one quiz or homework session in a form that can be
 * written to an Android Parcel and rebuilt from one. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order with the matching read
 * calls. Adding, removing or reordering a field therefore means changing both methods together, or
 * every later field will be read as the wrong value. The optional headers map is written as a
 * presence flag, then its size and its key/value pairs. Several fields are var so they can be
 * updated after construction.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QuizHomeworkCommon(
    val saId: Int = 0,
    val quizId: Int = 0,
    var questionId: Int = 0,
    val type: String = "HOMEWORK",
    val dayPlanId: Int = 0,
    val dayPlanContentId: Int = 0,
    val homeworkIdentifier: String = "",
    val schoolSubjectId: Int = 0,
    val headers: Map<String, String>? = null,
    var xps: Int = 0,
    var showXpsPopUp: Boolean = false,
    var subjectName: String = "",
    val teacherId: Int = 0,
    val usmId: Int = 0,
    val completionTitle: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(saId)
        dest.writeInt(quizId)
        dest.writeInt(questionId)
        dest.writeString(type)
        dest.writeInt(dayPlanId)
        dest.writeInt(dayPlanContentId)
        dest.writeString(homeworkIdentifier)
        dest.writeInt(schoolSubjectId)
        // A flag of 0 means null and 1 means present, so an empty map and no map stay distinct;
        // for example, a two-entry map writes 1, then 2, then four strings.
        if (headers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(headers.size)
            for ((key, value) in headers) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
        dest.writeInt(xps)
        // The boolean travels as an int, and the reader takes any nonzero value as true.
        dest.writeInt(if (showXpsPopUp) 1 else 0)
        dest.writeString(subjectName)
        dest.writeInt(teacherId)
        dest.writeInt(usmId)
        dest.writeString(completionTitle)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuizHomeworkCommon> {
            // The suppression covers the unchecked cast of the map, which is built with nullable
            // types, to Map<String, String>? below.
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): QuizHomeworkCommon {
                val saId = parcel.readInt()
                val quizId = parcel.readInt()
                val questionId = parcel.readInt()
                val type = parcel.readString()
                val dayPlanId = parcel.readInt()
                val dayPlanContentId = parcel.readInt()
                val homeworkIdentifier = parcel.readString()
                val schoolSubjectId = parcel.readInt()
                // 0 marks a null headers map, anything else is followed by its size and entries
                val hasHeaders = parcel.readInt()
                val headers = if (hasHeaders == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // The capacity is set from the written size, and insertion order follows the
                    // order in which the writer iterated the map.
                    LinkedHashMap<String?, String?>(size).apply {
                        for (i in 0 until size) {
                            val key = parcel.readString()
                            val value = parcel.readString()
                            put(key, value)
                        }
                    }
                }
                val xps = parcel.readInt()
                val showXpsPopUp = parcel.readInt() != 0
                val subjectName = parcel.readString()
                val teacherId = parcel.readInt()
                val usmId = parcel.readInt()
                val completionTitle = parcel.readString()
                // type, homeworkIdentifier, subjectName and completionTitle are non-null when
                // written, so the !! assertions hold for parcels that writeToParcel produced.
                return QuizHomeworkCommon(
                    saId = saId,
                    quizId = quizId,
                    questionId = questionId,
                    type = type!!,
                    dayPlanId = dayPlanId,
                    dayPlanContentId = dayPlanContentId,
                    homeworkIdentifier = homeworkIdentifier!!,
                    schoolSubjectId = schoolSubjectId,
                    headers = headers as Map<String, String>?,
                    xps = xps,
                    showXpsPopUp = showXpsPopUp,
                    subjectName = subjectName!!,
                    teacherId = teacherId,
                    usmId = usmId,
                    completionTitle = completionTitle!!
                )
            }

            // Returns an array of nulls that the framework fills when it unparcels a list or array
            // of this type.
            override fun newArray(size: Int): Array<QuizHomeworkCommon?> {
                return arrayOfNulls(size)
            }
        }
    }
}
