/*
 * Holds a level-up reward's title, body, image URL, button text and error message, and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must stay in step: five nullable
 * strings are written and then read back in the same order.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class LevelUpRewardEntity(
    val title: String?,
    val body: String?,
    val imageUrl: String?,
    val buttonText: String?,
    val errorMsg: String?
) : Parcelable {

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
    companion object CREATOR : Parcelable.Creator<LevelUpRewardEntity> {
        /**
         * Arguments match by position, so reordering the constructor parameters or the writes
         * would silently swap fields.
         */
        override fun createFromParcel(parcel: Parcel): LevelUpRewardEntity {
            return LevelUpRewardEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LevelUpRewardEntity?> {
            return arrayOfNulls(size)
        }
    }
}
