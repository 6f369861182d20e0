/*
 * Moves a titled task section through an Android Parcel by hand. writeToParcel writes the title,
 * goal type, optional video metadata, a task count, then each task; createFromParcel reads them
 * back in the same order, so the two must change together.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SectionData(
	val title: String,
	val goalType: String,
	val videoMetaData: String?,
	val tasks: List<Tasks>
) : Parcelable
{
	override fun writeToParcel(parcel: Parcel, flags: Int)
	{
		parcel.writeString(title)
		parcel.writeString(goalType)
		parcel.writeString(videoMetaData)
		// Element count followed by each task, without per-item null markers
		parcel.writeInt(tasks.size)
		for (task in tasks)
		{
			task.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<SectionData>
	{
		override fun createFromParcel(parcel: Parcel): SectionData
		{
			val title = parcel.readString()
			val goalType = parcel.readString()
			val videoMetaData = parcel.readString()
			val size = parcel.readInt()
			val tasks = ArrayList<Tasks>(size)
			var index = 0
			// Reads exactly size tasks; for example, a written count of 2 consumes two task
			// records.
			while (index != size)
			{
				tasks.add(Tasks.CREATOR.createFromParcel(parcel))
				index++
			}
			return SectionData(title!!, goalType!!, videoMetaData, tasks)
		}

		override fun newArray(size: Int) = arrayOfNulls<SectionData?>(size)
	}
}
