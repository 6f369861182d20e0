/*
 * Holds a server reply with a success flag, a message, a list of unit progression entries, a
 * force-update flag and a timestamp. Gson fills it from the JSON keys in the SerializedName
 * annotations. It is Parcelable so it can be passed between Android components. Writing and
 * reading must use the same field order.
 */
package com.garsavex.parentapp.unitprogress.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UnitProgressionResponse(
    @SerializedName(value = "success")
    var isSuccess: Boolean = false,
    @SerializedName(value = "msg")
    var msg: String?,
    @SerializedName(value = "data")
    var mediaResourceObject: ArrayList<UnitProgressionArray> = ArrayList<UnitProgressionArray>(),
    @SerializedName(value = "forceupdate")
    var update: Boolean = false,
    @SerializedName(value = "updatedAt")
    var updatedAt: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so moving one step shifts
     * every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        // Element count followed by each element's own parcel data
        parcel.readInt().let { size ->
            ArrayList<UnitProgressionArray>(size).apply {
                repeat(size) { add(UnitProgressionArray.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are stored as 1 or 0 and decoded with != 0.
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(msg)
        // The count goes first so the reader knows how many entries to rebuild, and an empty list
        // writes 0 and reads back empty.
        parcel.writeInt(mediaResourceObject.size)
        for (item in mediaResourceObject) {
            // Each entry writes its own fields, which UnitProgressionArray.CREATOR must read back
            // in the same layout.
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (update) 1 else 0)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UnitProgressionResponse> {
        override fun createFromParcel(parcel: Parcel): UnitProgressionResponse {
            return UnitProgressionResponse(parcel)
        }

        override fun newArray(size: Int): Array<UnitProgressionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
