/*
 * Carries a child page's titles, description and student list across Android parcels;
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.garsavex.parentapp.parentonboarding.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ChildPageModel(
    val studentTitle: String,
    val description: String,
    val students: List<StudentsModel>,
    val parentTitle: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentTitle)
        parcel.writeString(description)
        // The list is written as its size followed by each student, so the reader knows how many
        // entries to read back; two students give 2, then each student's fields in turn.
        parcel.writeInt(students.size)
        students.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(parentTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChildPageModel> {
        override fun createFromParcel(parcel: Parcel): ChildPageModel {
            // Reading a null string throws through !!, so every string must have been written
            // non-null.
            return ChildPageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                run {
                    val listSize = parcel.readInt()
                    ArrayList<StudentsModel>(listSize).apply {
                        repeat(listSize) { add(StudentsModel.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChildPageModel?> {
            return arrayOfNulls(size)
        }
    }

}
