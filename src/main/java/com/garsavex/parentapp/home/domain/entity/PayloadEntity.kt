/*
 * Carries identifiers and display values that are written to and rebuilt from a Parcel by hand.
 * writeToParcel and CREATOR.createFromParcel must handle all eleven fields in the same order and
 * types, because Parcel data is read back by position.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class PayloadEntity(
    val liveClassId: Int,
    val goalTitle: String,
    val date: String,
    val scoreUnit: String,
    val taskPosition: String,
    val isGoalTaskSlider: Boolean,
    val isAutoPlay: Boolean,
    val schoolSubjectId: Int,
    val dayPlanContentId: Int,
    val dayPlanId: Int,
    val homeworkIdentifier: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as the ints 1 or 0, and any change of order here must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(liveClassId)
        out.writeString(goalTitle)
        out.writeString(date)
        out.writeString(scoreUnit)
        out.writeString(taskPosition)
        out.writeInt(if (isGoalTaskSlider) 1 else 0)
        out.writeInt(if (isAutoPlay) 1 else 0)
        out.writeInt(schoolSubjectId)
        out.writeInt(dayPlanContentId)
        out.writeInt(dayPlanId)
        out.writeString(homeworkIdentifier)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayloadEntity> = object : Parcelable.Creator<PayloadEntity> {
            override fun createFromParcel(parcel: Parcel): PayloadEntity {
                val model = PayloadEntity(
                    liveClassId = parcel.readInt(),
                    goalTitle = parcel.readString()!!,
                    date = parcel.readString()!!,
                    scoreUnit = parcel.readString()!!,
                    taskPosition = parcel.readString()!!,
                    isGoalTaskSlider = parcel.readInt() != 0,
                    isAutoPlay = parcel.readInt() != 0,
                    schoolSubjectId = parcel.readInt(),
                    dayPlanContentId = parcel.readInt(),
                    dayPlanId = parcel.readInt(),
                    homeworkIdentifier = parcel.readString()!!,
                )
                return model
            }

            override fun newArray(size: Int): Array<PayloadEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
