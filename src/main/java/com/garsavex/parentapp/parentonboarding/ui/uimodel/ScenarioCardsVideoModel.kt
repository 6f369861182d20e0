/*
 * Holds one scenario video's URL and language plus a mutable selection flag, and writes them to a
 * parcel in the same order that createFromParcel reads them.
 */
package com.garsavex.parentapp.parentonboarding.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ScenarioCardsVideoModel(
    val videoUrl: String,
    val videoLanguage: String,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoUrl)
        parcel.writeString(videoLanguage)
        // isSelected is stored as 1 or 0, so a selected item stays selected after being passed
        // through a Bundle.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScenarioCardsVideoModel> {
        override fun createFromParcel(parcel: Parcel): ScenarioCardsVideoModel {
            return ScenarioCardsVideoModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScenarioCardsVideoModel?> {
            return arrayOfNulls(size)
        }
    }

}
