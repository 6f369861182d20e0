/*
 * Describes a navigation action (a type, a target screen, and an optional web URL, title, message
 * and banner campaign) and parcels it as six strings in declaration order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Action (
	
	val type : String,
	val toScreen : String,
	val webUrl : String?,
	val title : String?,
	val message : String?,
	val bannerCampaign : String?
	):Parcelable {
	/**
	 * Only type and toScreen are asserted non-null; the other four may come back as null, matching
	 * the nullable writes below.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString()!!,
		parcel.readString()!!,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(toScreen)
		parcel.writeString(webUrl)
		parcel.writeString(title)
		parcel.writeString(message)
		parcel.writeString(bannerCampaign)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Action> {
		override fun createFromParcel(parcel: Parcel): Action {
			return Action(parcel)
		}

		override fun newArray(size: Int): Array<Action?> {
			return arrayOfNulls(size)
		}
	}
}
