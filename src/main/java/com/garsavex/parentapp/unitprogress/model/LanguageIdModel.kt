/*
 * Holds up to seven nullable strings keyed by language code and carries them through a Parcel.
 * writeToParcel and CREATOR must keep the same field order, because Parcel values carry no names.
 */
package com.garsavex.parentapp.unitprogress.model

import android.os.Parcel
import android.os.Parcelable

data class LanguageIdModel(var en: String? = null,
                           var hi: String? = null,
                           var mr: String? = null,
                           var te: String? = null,
                           var ta: String? = null,
                           var gu: String? = null,
                           var kn: String? = null): Parcelable {

    override fun describeContents() = 0

    /**
     * Each field is written with writeString, which accepts null, so a null field comes back as
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(en)
        writeString(hi)
        writeString(mr)
        writeString(te)
        writeString(ta)
        writeString(gu)
        writeString(kn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LanguageIdModel> = object : Parcelable.Creator<LanguageIdModel> {
            // Reads the fields back in en, hi, mr, te, ta, gu, kn order to match the positional
            // constructor, so adding a field means changing both places.
            override fun createFromParcel(source: Parcel): LanguageIdModel = LanguageIdModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )
            override fun newArray(size: Int): Array<LanguageIdModel?> = arrayOfNulls(size)
        }
    }
}
