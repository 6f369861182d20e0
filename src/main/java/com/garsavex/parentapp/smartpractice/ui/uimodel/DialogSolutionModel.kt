/*
 * Bundles a solution's optional list of parts with its video and parcels both, so the pair can
 * travel between Android components. The parts list is written behind a presence marker, and the
 * video always follows it.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class DialogSolutionModel(
    var parts: List<SolutionPartModel>? = mutableListOf(),
    var video: SolutionVideoModel
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else mutableListOf<SolutionPartModel>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(SolutionPartModel.CREATOR.createFromParcel(parcel))
            }
        },
        SolutionVideoModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as the single marker 0; a list of two parts writes 1, 2, then
        // both parts.
        parts?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { part -> part.writeToParcel(parcel, flags) }
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        video.writeToParcel(parcel, flags)
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * JvmField exposes CREATOR as the static field Android's Parcelable lookup expects.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DialogSolutionModel> {
            override fun createFromParcel(parcel: Parcel) = DialogSolutionModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<DialogSolutionModel?>(size)

        }
    }
}
