/*
 * Carries the shared goal and task context, such as the student, dates, task identifiers and
 * schedule id, as one Parcelable so it can be written to and rebuilt from a Parcel. The parcel
 * holds no field names, so writeToParcel and createFromParcel must handle the fields in the same
 * order with the same encodings. Nullable ints travel as a presence flag followed by the value.
 */
package com.garsavex.parentapp.goals.model

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.model.Student

data class GoalsCommonData(
    var goalsType: String= "",
    var goalTitle: String= "",
    var date: String = "",
    var fromScreen: String = "",
    var student: Student =  Student(),
    var scoreUnit:String = "",
    var taskPosition:Int = 0,
    var isGoalSliderTask:Boolean = false,
    var taskId:Int = Integer.MIN_VALUE,
    var isAutoPlay:Boolean = false,
    var additionalInfo:String? = null,
    var isJungroo:Boolean = false,
    var clickType:String? = null,
    var subType: Int? = null,
    var taskType: Int? = null,
    var subTypeText: String? = null,
    var detailCollectionName: String = "",
    var selectedDate: String = "",
    var scheduleId: Int = 0,
    var hasScheduleId: Boolean = false
): Parcelable{

    /**
     * Writes all twenty constructor fields in declaration order; adding or reordering a field
     * means changing createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goalsType)
        parcel.writeString(goalTitle)
        parcel.writeString(date)
        parcel.writeString(fromScreen)
        parcel.writeParcelable(student, flags)
        parcel.writeString(scoreUnit)
        parcel.writeInt(taskPosition)
        // Booleans are stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (isGoalSliderTask) 1 else 0)
        parcel.writeInt(taskId)
        parcel.writeInt(if (isAutoPlay) 1 else 0)
        parcel.writeString(additionalInfo)
        parcel.writeInt(if (isJungroo) 1 else 0)
        parcel.writeString(clickType)
        // A null subType writes only the flag 0; a value such as 5 writes 1 then 5, so the reader
        // knows whether a second int follows.
        subType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        taskType?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(subTypeText)
        parcel.writeString(detailCollectionName)
        parcel.writeString(selectedDate)
        parcel.writeInt(scheduleId)
        parcel.writeInt(if (hasScheduleId) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static creator field that Android's Parcel reading
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<GoalsCommonData> {
        override fun createFromParcel(parcel: Parcel): GoalsCommonData {
            // Reads arguments positionally in write order; the !! calls rely on those strings
            // having been written non-null, which their non-null property types ensure.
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
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        /**
         * Builds typed arrays of this class whose slots all start null.
         */
        override fun newArray(size: Int): Array<GoalsCommonData?> {
            return arrayOfNulls(size)
        }
    }

}
