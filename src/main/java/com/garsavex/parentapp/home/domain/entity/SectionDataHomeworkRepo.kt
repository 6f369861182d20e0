/*
 * Parcels a homework-repo home section with a fixed field order that writeToParcel and
 * createFromParcel share. Booleans travel as 1 or 0 ints, and nullable strings use Parcel's own
 * null marker without extra flags. Non-null strings are cast back after reading.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SectionDataHomeworkRepo(
    val xps: Int,
    val isCompleted: Boolean,
    val icon: String?,
    val title: String?,
    val description: String,
    val tabToLoad: String,
    val isPrePrimaryStudent: Boolean,
    val ctaText: String?,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SectionDataHomeworkRepo> {

        override fun createFromParcel(parcel: Parcel): SectionDataHomeworkRepo {
            val xps = parcel.readInt()
            // Any nonzero int reads as true, matching the 1 written for true.
            val isCompleted = parcel.readInt() != 0
            val icon = parcel.readString()
            val title = parcel.readString()
            // The cast throws if a null string was read. That cannot happen for data written by
            // writeToParcel, because description and tabToLoad are non-null.
            val description = parcel.readString() as String
            val tabToLoad = parcel.readString() as String
            val isPrePrimaryStudent = parcel.readInt() != 0
            val ctaText = parcel.readString()
            return SectionDataHomeworkRepo(
                xps = xps,
                isCompleted = isCompleted,
                icon = icon,
                title = title,
                description = description,
                tabToLoad = tabToLoad,
                isPrePrimaryStudent = isPrePrimaryStudent,
                ctaText = ctaText,
            )
        }

        override fun newArray(size: Int): Array<SectionDataHomeworkRepo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing, adding or reordering a write here breaks reading unless createFromParcel changes
     * the same way.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(xps)
        out.writeInt(if (isCompleted) 1 else 0)
        out.writeString(icon)
        out.writeString(title)
        out.writeString(description)
        out.writeString(tabToLoad)
        out.writeInt(if (isPrePrimaryStudent) 1 else 0)
        out.writeString(ctaText)
    }
}
