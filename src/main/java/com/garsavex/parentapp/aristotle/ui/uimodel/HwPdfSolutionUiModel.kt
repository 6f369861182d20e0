/*
 * Carries one PDF solution's id, link, icon, open code and resource file details between Android
 * components by flattening them into a Parcel and rebuilding them through CREATOR; writeToParcel
 * and createFromParcel must handle the fields in the same order.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HwPdfSolutionUiModel(
    var id: Int,
    var url: String,
    var icon: String,
    var openCode: String,
    var resourceFileName: String,
    var resourceSequence: String
) : Parcelable {

    private class HwPdfSolutionCreator : Parcelable.Creator<HwPdfSolutionUiModel> {
        override fun createFromParcel(parcel: Parcel): HwPdfSolutionUiModel {
            // Reads the fields in exactly the order writeToParcel wrote them; a null string in the
            // parcel makes the !! throw.
            return HwPdfSolutionUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HwPdfSolutionUiModel?> {
            return arrayOfNulls<HwPdfSolutionUiModel?>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(url)
        out.writeString(icon)
        out.writeString(openCode)
        out.writeString(resourceFileName)
        out.writeString(resourceSequence)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HwPdfSolutionUiModel> = HwPdfSolutionCreator()
    }
}
