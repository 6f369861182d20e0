/*
 * Pairs an acadyearid with the optional list of MediaModel2 items mapped from "media", and parcels
 * both by hand. The parcel holds the int id, then a null flag, then, when the list is present, its
 * size and each item. CREATOR mirrors that layout and delegates each item to MediaModel2.CREATOR,
 * so MediaResourceList can nest these entries one after another in a single parcel.
 */
package com.garsavex.parentapp.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ModelArray(
    val acadyearid: Int = 0,
    @SerializedName("media")
    val mediaModels: ArrayList<MediaModel2>? = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(acadyearid)
        // A null list writes only the flag 0, while an empty list writes 1 and then size 0, so the
        // reader can restore null and empty separately.
        if (mediaModels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mediaModels.size)
            mediaModels.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ModelArray> {
            override fun createFromParcel(parcel: Parcel): ModelArray {
                val acadYearId = parcel.readInt()
                // The flag must be read before any size. Reading a size unconditionally would,
                // after a null list, consume the next entry's data.
                val mediaModels: ArrayList<MediaModel2>? =
                    if (parcel.readInt() == 0) null else {
                        ArrayList<MediaModel2>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                add(MediaModel2.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                return ModelArray(acadYearId, mediaModels)
            }

            override fun newArray(size: Int): Array<ModelArray?> {
                return arrayOfNulls(size)
            }
        }
    }
}
