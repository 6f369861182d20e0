/*
 * Holds one school record that Gson fills from JSON, where the @field name annotations map
 * snake_case keys such as school_name and partnerschool_id onto the properties, and lets the
 * record be passed between Android components as a Parcelable. writeToParcel writes the fields in
 * a fixed order and CREATOR reads them back in that same order, so the two must change together.
 * isSelected and isManuallyAdded are the only mutable properties and have no name annotation.
 */
package com.garsavex.parentapp.childdetails.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class SchoolNameData(
    @field:JsonName("school_name")  val schoolName: String? = "",
    val city: String? = "",
    val id: Int? = 0,
    @field:JsonName("address")  val schoolAddress: String? = "",
    @field:JsonName("pincode")  val pinCode: Int? = 0,
    var isSelected: Boolean = false,
    @field:JsonName("partnerschool_id")  val partnerSchoolId: Int? = 0,
    @field:JsonName("is_active")  val isActive: Boolean = false,
    val state: String? = "",
    var isManuallyAdded: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SchoolNameData> {
            // Named arguments are evaluated top to bottom, so each read matches writeToParcel's
            // order; for a nullable Int, a written 1 then 42 gives 42, while a written 0 gives
            // null and no value is read.
            override fun createFromParcel(parcel: Parcel) = SchoolNameData(
                schoolName = parcel.readString(),
                city = parcel.readString(),
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                schoolAddress = parcel.readString(),
                pinCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                isSelected = parcel.readInt() != 0,
                partnerSchoolId = if (parcel.readInt() == 0) null else parcel.readInt(),
                isActive = parcel.readInt() != 0,
                state = parcel.readString(),
                isManuallyAdded = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SchoolNameData?>(size)
        }
    }

    /**
     * Returning 0 means no file descriptors are written.
     */
    override fun describeContents() = 0

    // Nullable ints are written as a presence flag (0 or 1) followed by the value when present.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(schoolName)
        out.writeString(city)
        if (id == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(schoolAddress)
        if (pinCode == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(pinCode)
        }
        // Booleans are written as 1 or 0 and read back as true for any non-zero value.
        out.writeInt(if (isSelected) 1 else 0)
        if (partnerSchoolId == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(partnerSchoolId)
        }
        out.writeInt(if (isActive) 1 else 0)
        out.writeString(state)
        out.writeInt(if (isManuallyAdded) 1 else 0)
    }
}
