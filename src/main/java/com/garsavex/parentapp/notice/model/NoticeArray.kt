/*
 * Groups an optional academic year id with its list of notices and flattens both into a Parcel.
 * Each notice is written inline by its own writeToParcel rather than through writeParcelable, so
 * no class name is stored, and the reader must call NoticeModel1.createFromParcel in the same
 * sequence.
 */
package com.garsavex.parentapp.notice.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class NoticeArray(
    @SerializedName("acadyearid") val acadYearId:Int?,
    val notices:List<NoticeModel1> = emptyList()
):Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        // presence flag, then the value when present
        if (acadYearId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(acadYearId)
        }
        // The count goes before the elements so the reader knows how many notices to read back.
        out.writeInt(notices.size)
        notices.forEach {
            it.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<NoticeArray> {
        override fun createFromParcel(parcel: Parcel): NoticeArray {

            // Kotlin evaluates arguments left to right, so the year flag and value are read before
            // the list count. For example, year 5 with two notices is stored as 1, 5, 2 followed
            // by two notice records, and reading it back gives flag 1, year 5, then two loop
            // passes.
            return NoticeArray(
             if (parcel.readInt()==0)   null else parcel.readInt(),
                parcel.readInt().let { size ->
                    ArrayList<NoticeModel1>(size).apply {
                        repeat(size){
                            add(
                                NoticeModel1.createFromParcel(parcel)
                            )
                        }
                    }
                }
            )

        }

        override fun newArray(size: Int): Array<NoticeArray?> {
            return arrayOfNulls(size)
        }
    }
}
