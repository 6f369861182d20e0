/*
 * Parcelable media entry that keeps subject and unit names both as nested LanguageIdModel values
 * and as plain strings. writeToParcel and createFromParcel walk the fields in one fixed order,
 * delegating each nested value to LanguageIdModel's own writer and CREATOR.
 */
package com.garsavex.parentapp.media.model

import android.os.Parcel
import android.os.Parcelable

data class MediaModel2(
    val isexplicit: Boolean = false,
    val subjectid: Int = 0,
    val r: Int = 0,
    val comment: String?,
    val enteredat: String?,
    val image: String?,
    val subjectname: LanguageIdModel?,
    val unitname: LanguageIdModel?,
    val subject_name: String?,
    val unit_name: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints: true writes 1 and false writes 0, and the reader treats any
        // non-zero value as true.
        dest.writeInt(if (isexplicit) 1 else 0)
        dest.writeInt(subjectid)
        dest.writeInt(r)
        dest.writeString(comment)
        dest.writeString(enteredat)
        dest.writeString(image)
        // A lone 0 marks null; otherwise 1 comes before the nested strings, so the reader checks
        // this marker before delegating.
        if (subjectname == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subjectname.writeToParcel(dest, flags)
        }
        if (unitname == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unitname.writeToParcel(dest, flags)
        }
        dest.writeString(subject_name)
        dest.writeString(unit_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaModel2> {
        override fun createFromParcel(parcel: Parcel): MediaModel2 {
            return MediaModel2(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else LanguageIdModel.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else LanguageIdModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaModel2?> {
            return arrayOfNulls(size)
        }
    }
}
