/*
 * Carries goal and task context, including a student, between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order and the creator reads them back in that same
 * order, so any field that is added, removed or reordered must change in both places together.
 * Booleans travel as 1 or 0 ints, and nullable ints as a presence flag followed by the value.
 */
package com.garsavex.parentapp.base.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GoalsCommonData(
    var goalsType: String = "",
    var goalTitle: String = "",
    var date: String = "",
    var fromScreen: String = "",
    var student: Student = Student(),
    var scoreUnit: String = "",
    var taskPosition: Int = 0,
    var isGoalSliderTask: Boolean = false,
    var taskId: Int = Int.MIN_VALUE,
    var isAutoPlay: Boolean = false,
    var additionalInfo: String? = null,
    var isJungroo : Boolean = false,
    var clickType: String? = null,
    var subType: Int? = null,
    var taskType: Int? = null,
    var subTypeText: String? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoalsCommonData> = ParcelCreator()

        private class ParcelCreator : Parcelable.Creator<GoalsCommonData> {
            // The !! calls make a null read where a non-null String or Student is expected throw
            // instead of building the object.
            override fun createFromParcel(parcel: Parcel): GoalsCommonData {
                return GoalsCommonData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(GoalsCommonData::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    if(parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GoalsCommonData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(goalsType)
        dest.writeString(goalTitle)
        dest.writeString(date)
        dest.writeString(fromScreen)
        dest.writeParcelable(student, flags)
        dest.writeString(scoreUnit)
        dest.writeInt(taskPosition)
        dest.writeInt(if (isGoalSliderTask) 1 else 0)
        // taskId defaults to Int.MIN_VALUE and is written unchanged, so that default survives the
        // round trip.
        dest.writeInt(taskId)
        dest.writeInt(if (isAutoPlay) 1 else 0)
        dest.writeString(additionalInfo)
        dest.writeInt(if (isJungroo) 1 else 0)
        dest.writeString(clickType)
        // Nullable ints are written as a presence flag followed by the value
        if (subType == null)
        dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(subType!!)
        }

        // The creator reads the flag first, so taskType 5 is written as 1 then 5, and null as a
        // single 0.
        if (taskType == null)
        dest.writeInt(0)
        else {
        dest.writeInt(1)
        dest.writeInt(taskType!!)
        }
        dest.writeString(subTypeText)
    }
}
