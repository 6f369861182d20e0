/*
 * Carries five nullable strings between Android components as a Parcelable. writeToParcel writes
 * them in declaration order, and CREATOR reads them back in that same order, so the two lists must
 * change together.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class LevelUpRewardModel(
    val title: String?,
    val body:String?,
    val imageUrl:String?,
    val buttonText:String?,
    val errorMsg:String?
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imageUrl)
        parcel.writeString(buttonText)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LevelUpRewardModel> {
        /**
         * Arguments are positional: each readString matches the write at the same position, and a
         * null string comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): LevelUpRewardModel {
            return LevelUpRewardModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LevelUpRewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
