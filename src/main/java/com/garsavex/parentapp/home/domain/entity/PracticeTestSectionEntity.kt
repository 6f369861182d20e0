/*
 * Pairs a url with a PracticeTestActionEntity. It parcels them by writing the url and then handing
 * the same Parcel to the action's own writeToParcel.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PracticeTestSectionEntity(
    val url: String,
    val action: PracticeTestActionEntity
) : Parcelable {

    /**
     * The action is read from the same parcel right after url, so its fields must follow url with
     * nothing written in between.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        PracticeTestActionEntity.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        this.action.writeToParcel(out, flags)
    }

    companion object CREATOR: Parcelable.Creator<PracticeTestSectionEntity> {
        override fun createFromParcel(parcel: Parcel) = PracticeTestSectionEntity(parcel)
        override fun newArray(size: Int): Array<PracticeTestSectionEntity?> = arrayOfNulls(size)
    }
}
