/*
 * Carries one unit-progress record (unit, subject, notification text, start and end dates, and an
 * extra id) between JSON and Android parcels. Gson fills the fields through the SerializedName
 * keys, and the Parcelable methods copy the same nine fields in a fixed order so the record can
 * pass between Android components.
 */
package com.garsavex.parentapp.unitprogress.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UnitProgressionModel(
    @field:SerializedName("unitid") var unitId: Int = 0, @field:SerializedName("unitno") var unitNo: Int = 0,
    @field:SerializedName("unitname") var unitName: String? = null, @field:SerializedName("subjectid") var subjectId: Int = 0,
    @field:SerializedName("subjectname") var subjectName: String? = null,
    @field:SerializedName("parentnotification") var parentNotification: String? = null,
    @field:SerializedName("startdate") var startDate: String? = null, @field:SerializedName("enddate") var endDate: String? = null,
    @field:SerializedName("said") var saId: Int = 0
) : Parcelable {

    /**
     * Fields are written in declaration order, and createFromParcel reads them back in that same
     * sequence; adding, removing or reordering a field here without matching it there shifts every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(unitId)
        parcel.writeInt(unitNo)
        parcel.writeString(unitName)
        parcel.writeInt(subjectId)
        parcel.writeString(subjectName)
        parcel.writeString(parentNotification)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(saId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild parcelled objects, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<UnitProgressionModel> {
        override fun createFromParcel(parcel: Parcel): UnitProgressionModel {
            // Arguments fill the constructor by position, so the four ints and five strings must
            // line up with both the declaration order and the write order.
            return UnitProgressionModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UnitProgressionModel?> {
            return arrayOfNulls(size)
        }
    }
}
