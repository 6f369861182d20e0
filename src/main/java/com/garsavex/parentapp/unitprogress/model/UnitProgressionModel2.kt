/*
 * Holds a unit-progress record that accepts two JSON shapes: underscore keys that carry plain
 * strings, and joined keys whose subject, unit and notification values become LanguageIdModel
 * objects. Parcelling writes the plain fields in order and marks each nested LanguageIdModel with
 * a 0 or 1 flag before its contents, and the Creator reads the same sequence back.
 */
package com.garsavex.parentapp.unitprogress.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The unitno property has no SerializedName, so Gson matches it by its field name under whatever
 * naming policy the Gson instance uses.
 */
data class UnitProgressionModel2(
    @field:SerializedName("said") var saId: Int = 0,
    @field:SerializedName("startdate") var startDate: String? = null,
    @field:SerializedName("enddate") var endDate: String? = null,
    @field:SerializedName("parent_notification") var parentNotification: String? = null,

    @field:SerializedName("unit_name") var unitName: String? = null,
    @field:SerializedName("subject_name") var subjectName: String? = null,

    @field:SerializedName("subjectid") var subjectId: Int = 0,
    @field:SerializedName("subjectname") var subjectNameBean: LanguageIdModel? = null,

    @field:SerializedName("unitid") var unitId: Int = 0,
    @field:SerializedName("unitname") var unitNameBean: LanguageIdModel? = null,

    @field:SerializedName("parentnotification") var parentNotificationBean: LanguageIdModel? = null,
    var unitno: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(saId)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeString(parentNotification)
        parcel.writeString(unitName)
        parcel.writeString(subjectName)
        parcel.writeInt(subjectId)
        // A null bean is written as a single 0 int, and a present one as 1 followed by its own
        // fields. For example, with a null subject bean the stream goes from subjectId, then 0,
        // straight to unitId.
        if (subjectNameBean == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            subjectNameBean!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unitId)
        if (unitNameBean == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            unitNameBean!!.writeToParcel(parcel, flags)
        }
        if (parentNotificationBean == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parentNotificationBean!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(unitno)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitProgressionModel2> {
        override fun createFromParcel(parcel: Parcel): UnitProgressionModel2 {
            // Kotlin evaluates these arguments left to right, so each readInt flag is consumed
            // just before the optional bean it guards. A 0 yields null without reading further;
            // any other value hands the parcel to LanguageIdModel.CREATOR.
            return UnitProgressionModel2(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else LanguageIdModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else LanguageIdModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LanguageIdModel.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        /**
         * The returned array is filled with nulls, and the Android framework stores the rebuilt
         * objects into it.
         */
        override fun newArray(size: Int): Array<UnitProgressionModel2?> {
            return arrayOfNulls(size)
        }
    }
}
