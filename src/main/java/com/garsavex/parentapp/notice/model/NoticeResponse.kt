/*
 * Holds a notice list response that Gson fills from JSON, where the forceupdate key maps onto
 * forceUpdate, and lets it travel through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, because a Parcel stores
 * values by position, not by name. Any field added to one side has to be added to the other at the
 * same point.
 */
package com.garsavex.parentapp.notice.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.base.ui.uimodel.NoContent

data class NoticeResponse(

    val success: Boolean = false,

    val data: List<NoticeArray> = emptyList(),

    val updatedAt: String?,

    @field:SerializedName("forceupdate")
    val forceUpdate: Boolean? = false,

    val msg: String?,

    val noContent: NoContent?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        // The count goes first so the reader knows how many items to rebuild. An empty list writes
        // 0 and reads back as empty.
        parcel.writeInt(data.size)
        for (item in data) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(updatedAt)
        // Nullable Boolean: presence flag first, then the value
        if (forceUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (forceUpdate) 1 else 0)
        }
        parcel.writeString(msg)
        parcel.writeParcelable(noContent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoticeResponse> {
        override fun createFromParcel(parcel: Parcel): NoticeResponse {
            val success = parcel.readInt() != 0
            val size = parcel.readInt()
            val data = ArrayList<NoticeArray>(size)
            for (i in 0 until size) {
                data.add(NoticeArray.CREATOR.createFromParcel(parcel))
            }
            val updatedAt = parcel.readString()
            // This mirrors the presence flag. Null was written as a single 0, and true as 1 then
            // 1, so the second read happens only when the flag is non-zero.
            val forceUpdate = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val msg = parcel.readString()
            val noContent = parcel.readParcelable<NoContent?>(NoticeResponse::class.java.classLoader)
            return NoticeResponse(success, data, updatedAt, forceUpdate, msg, noContent)
        }

        override fun newArray(size: Int): Array<NoticeResponse?> {
            return arrayOfNulls(size)
        }
    }

}
