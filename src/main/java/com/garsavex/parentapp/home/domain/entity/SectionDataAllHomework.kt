/*
 * Parcels a homework subject summary whose fields may all be null. Nullable strings go straight
 * through writeString, while the Int and the nested section are each preceded by an int flag, 0
 * for null and 1 for present; createFromParcel reads the fields back in the same order.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SectionDataAllHomework(
	val subjectId: Int?,
	val subjectName: String?,
	val icon: String?,
	val pending: String?,
	val ctaColor: String?,
	val bgColor: String?,
	val section: SectionResponse?
) : Parcelable
{
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		// Flag 0 means no value follows; a subjectId of 7 writes 1, then 7.
		if (subjectId == null) parcel.writeInt(0)
		else
		{
			parcel.writeInt(1)
			parcel.writeInt(subjectId)
		}
		parcel.writeString(subjectName)
		parcel.writeString(icon)
		parcel.writeString(pending)
		parcel.writeString(ctaColor)
		parcel.writeString(bgColor)
		if (section == null) parcel.writeInt(0)
		else
		{
			parcel.writeInt(1)
			section.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<SectionDataAllHomework>
	{
		/**
		 * Kotlin evaluates these arguments left to right, so the reads follow the write order.
		 */
		override fun createFromParcel(parcel: Parcel) = SectionDataAllHomework(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			parcel.readString(),
			if (parcel.readInt() == 0) null else SectionResponse.CREATOR.createFromParcel(parcel)
		)

		override fun newArray(size: Int) = arrayOfNulls<SectionDataAllHomework?>(size)
	}
}
