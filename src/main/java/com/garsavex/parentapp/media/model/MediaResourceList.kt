/*
 * Holds the list Gson maps from the "classdata" key and parcels it by hand. writeToParcel writes a
 * count and then each ModelArray in order. CREATOR reads that count and rebuilds the same number
 * of entries through ModelArray.CREATOR, so the two sides must stay in step.
 */
package com.garsavex.parentapp.media.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MediaResourceList(
    @SerializedName("classdata")
    val mediaModels: ArrayList<ModelArray> = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many entries follow; an empty list writes
        // only 0.
        parcel.writeInt(mediaModels.size)
        mediaModels.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaResourceList> {
            override fun createFromParcel(parcel: Parcel): MediaResourceList {
                return MediaResourceList(
                    arrayListOf<ModelArray>().apply {
                        // Reading the size and then exactly that many entries consumes the same
                        // bytes that writeToParcel produced.
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            add(ModelArray.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MediaResourceList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
