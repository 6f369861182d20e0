/*
 * Describes one video item with its identifiers, source screen and playback progress, and packs it
 * into a Parcel so it can pass between Android components. The reading constructor and
 * writeToParcel must handle the fields in the same order, or the values shift into the wrong
 * properties.
 */
package com.garsavex.parentapp.base.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CommonVideoModel(
    val saId: Int?,
    val fromScreen: String?,
    val contentType: String? = "VIDEO",

    val resourceType: String?,
    val contentId: Int?,
    var watchedTill: Long?,
    var isCompleted: Boolean,
    var totalDuration: Long?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Each nullable number is
     * preceded by a flag int, and a flag of 0 means the value was absent, so no number follows it.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),

        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a flag and then the value: saId 7 becomes 1, 7, while null
        // becomes just 0.
        if (saId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(saId)
        }
        parcel.writeString(fromScreen)
        parcel.writeString(contentType)
        parcel.writeString(resourceType)
        if (contentId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(contentId)
        }
        if (watchedTill == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(watchedTill!!)
        }
        // Stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isCompleted == true) 1 else 0)
        if (totalDuration == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(totalDuration!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonVideoModel> {
        override fun createFromParcel(parcel: Parcel): CommonVideoModel {
            return CommonVideoModel(parcel)
        }

        override fun newArray(size: Int): Array<CommonVideoModel?> {
            return arrayOfNulls(size)
        }
    }


}
