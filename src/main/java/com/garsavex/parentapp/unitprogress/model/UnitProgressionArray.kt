/*
 * Holds acadYearId and a list of UnitProgressionModel2 entries, filled by Gson from the JSON keys
 * acadyearid and up, and carries them through a Parcel. The list is written as a count followed by
 * each element's own data, and read back using that count.
 */
package com.garsavex.parentapp.unitprogress.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnitProgressionArray(
    @SerializedName("acadyearid") var acadYearId: Int = 0,
    @SerializedName("up") var unitProgressionModels: ArrayList<UnitProgressionModel2> = ArrayList()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(acadYearId)
        // The size prefix tells createFromParcel how many elements to read, so an empty list
        // writes 0 and reads back empty.
        writeInt(unitProgressionModels.size)
        unitProgressionModels.forEach {
            // Elements are written inline into the same Parcel, so UnitProgressionModel2.CREATOR
            // must read exactly what its writeToParcel wrote.
            it.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitProgressionArray> =
            object : Parcelable.Creator<UnitProgressionArray> {
                override fun createFromParcel(source: Parcel): UnitProgressionArray {
                    val acadYearID = source.readInt()
                    val size = source.readInt()
                    val arrList: ArrayList<UnitProgressionModel2> = arrayListOf()
                    // Reads size entries in order from the shared Parcel position; a size of 2
                    // calls createFromParcel twice.
                    for(i in 0 until size)
                        arrList.add(UnitProgressionModel2.CREATOR.createFromParcel(source))
                    return UnitProgressionArray(acadYearID, arrList)
                }
                override fun newArray(size: Int): Array<UnitProgressionArray?> = arrayOfNulls(size)
            }
    }
}
