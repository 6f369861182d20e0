/*
 * Wraps an optional list of legends and parcels it by hand. writeToParcel emits a presence flag,
 * then the count and each legend, and CREATOR reads those values back in the same order, handing
 * each element to Legend.CREATOR. Both sides must stay in step because the parcel is read
 * positionally.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class CalenderModel(
    val legends: List<Legend>?
):Parcelable {

    // Layout: presence flag (0 = null), then the size and each legend in order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val legends = this.legends
        if (legends == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(legends.size)
            for (legend in legends) {
                legend.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalenderModel> {
        override fun createFromParcel(parcel: Parcel): CalenderModel {
            val list: ArrayList<Legend>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity matches the written count, so an empty list (size 0) comes back as an
                // empty list, not null.
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(Legend.CREATOR.createFromParcel(parcel))
                }
            }
            return CalenderModel(list)
        }

        override fun newArray(size: Int): Array<CalenderModel?> {
            return arrayOfNulls(size)
        }
    }
}
