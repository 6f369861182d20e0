package com.garsavex.parentapp.unitprogress.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class UnitProgressionModel(
    @field:c_2("unitid") var unitId: Int = 0, @field:c_2("unitno") var unitNo: Int = 0,
    @field:c_2("unitname") var unitName: String? = null, @field:c_2("subjectid") var subjectId: Int = 0,
    @field:c_2("subjectname") var subjectName: String? = null,
    @field:c_2("parentnotification") var parentNotification: String? = null,
    @field:c_2("startdate") var startDate: String? = null, @field:c_2("enddate") var endDate: String? = null,
    @field:c_2("said") var saId: Int = 0
) : Parcelable {

    /**
     * Fields go out in a fixed order that createFromParcel reads back by position. Adding,
     * removing or reordering a field here without the same change there shifts every later value
     * into the wrong property.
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

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitProgressionModel> {
        override fun createFromParcel(parcel: Parcel): UnitProgressionModel {
            // Arguments follow constructor order, which matches the write order. Null strings come
            // back as null.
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
