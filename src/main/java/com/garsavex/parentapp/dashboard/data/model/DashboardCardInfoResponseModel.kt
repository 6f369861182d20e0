/*
 * Wraps a card-info response (a success flag, a message, and optional card data and download
 * access) and parcels it by hand. writeToParcel and createFromParcel must keep the same field
 * order. Each nested model is preceded by a 1 or 0 presence int and delegates to its own
 * writeToParcel and CREATOR.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class DashboardCardInfoResponseModel (
	val success: Boolean,
	val msg: String?,
	val data: CardDataModel?,
	val downloadAccess: DownloadAccessModel?
): Parcelable {
	companion object CREATOR : Parcelable.Creator<DashboardCardInfoResponseModel> {
		override fun createFromParcel(parcel: Parcel): DashboardCardInfoResponseModel {
			// success is non-null, so it is a bare int with no presence marker, and any nonzero
			// value reads back as true.
			val success = (parcel.readInt() != 0)
			val msg = parcel.readString()
			val data = if(parcel.readInt() != 0) CardDataModel.createFromParcel(parcel) else null
			val downloadAccess = if(parcel.readInt() != 0) DownloadAccessModel.createFromParcel(parcel) else null

			return DashboardCardInfoResponseModel(success, msg, data, downloadAccess)
		}

		override fun newArray(size: Int): Array<DashboardCardInfoResponseModel?> {
			return arrayOfNulls(size)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if(success) 1 else 0)
		parcel.writeString(msg)
		if(data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		if(downloadAccess == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			downloadAccess.writeToParcel(parcel, flags)
		}
	}
}
