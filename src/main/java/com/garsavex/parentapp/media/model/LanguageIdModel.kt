/*
 * Makes seven nullable strings Parcelable by hand, with the writer and CREATOR handling them in
 * the same declaration order, since a Parcel stores values by position only.
 */
package com.garsavex.parentapp.media.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageIdModel(
    val en: String? = null,
    val hi: String? = null,
    val mr: String? = null,
    val te: String? = null,
    val ta: String? = null,
    val gu: String? = null,
    val kn: String? = null
) : Parcelable {
    /**
     * Null strings are written as null and read back as null, so no presence marker is needed
     * here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(hi)
        dest.writeString(mr)
        dest.writeString(te)
        dest.writeString(ta)
        dest.writeString(gu)
        dest.writeString(kn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LanguageIdModel> {
        override fun createFromParcel(parcel: Parcel): LanguageIdModel {
            // Arguments are read positionally, so swapping any two would silently exchange those
            // fields.
            return LanguageIdModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LanguageIdModel?> {
            return arrayOfNulls(size)
        }
    }
}
