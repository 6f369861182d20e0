/*
 * Top-level response model that Gson fills from "success", "msg", "data", "forceupdate" and
 * "updatedAt", and that can be parcelled by hand. writeToParcel writes the fields in a fixed
 * order, storing booleans as ints and the nullable nested list behind a presence flag. CREATOR
 * reads them back in that same order, handing the nested list to MediaResourceList.CREATOR.
 */
package com.garsavex.parentapp.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaResourceResponse(
    @SerializedName("success")
    val isSuccess: Boolean = false,
    val msg: String?,
    @SerializedName("data")
    val mediaResourceObject: MediaResourceList?,
    @SerializedName("forceupdate")
    val update: Boolean = false,
    val updatedAt: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A boolean is written as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isSuccess) 1 else 0)
        parcel.writeString(msg)
        // Presence flag followed by the nested list, if any
        if (mediaResourceObject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mediaResourceObject.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (update) 1 else 0)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaResourceResponse> {
            override fun createFromParcel(parcel: Parcel): MediaResourceResponse {
                // Kotlin evaluates these arguments in the order written, which matches the write
                // order: success, msg, the flag and list, forceupdate, updatedAt. Reordering
                // either side would misread every field after the change.
                return MediaResourceResponse(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else MediaResourceList.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MediaResourceResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
