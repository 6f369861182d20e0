/*
 * Bundles optional card data and download-access details for a Parcel, each preceded by its own
 * presence flag, so the stream holds the card flag, the card fields, the access flag and the
 * access fields, in that order.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class DashboardCardInfoEntity(
    val data: CardDataEntity?,
    val downloadAccess: DownloadAccessEntity?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DashboardCardInfoEntity> {
        override fun createFromParcel(parcel: Parcel): DashboardCardInfoEntity {
            // Arguments evaluate left to right, so the card flag and body are read before the
            // access flag; swapping them would misread the stream.
            return DashboardCardInfoEntity(
                if (parcel.readInt() == 0) null else CardDataEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DownloadAccessEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DashboardCardInfoEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        if (downloadAccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            downloadAccess.writeToParcel(parcel, flags)
        }
    }
}
