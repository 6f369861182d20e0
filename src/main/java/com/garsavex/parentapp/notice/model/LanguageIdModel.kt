/*
 * Carries one text in up to seven languages, keyed by short language codes, and flattens it into
 * an Android Parcel and back. writeToParcel and createFromParcel must agree on field order, since
 * a Parcel holds bare values with no field names.
 */
package com.garsavex.parentapp.notice.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

data class LanguageIdModel(
    val en:String?=null,
    val hi:String?=null,
    val mr:String?=null,
    val te:String?=null,
    val ta:String?=null,
    val gu:String?=null,
    val kn:String?=null
):Parcelable{

    /**
     * Writes the seven codes in constructor order, and null values are written too, so a reader
     * always consumes exactly seven strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(en)
        out.writeString(hi)
        out.writeString(mr)
        out.writeString(te)
        out.writeString(ta)
        out.writeString(gu)
        out.writeString(kn)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when rebuilding a Parcelable.
     */
    companion object CREATOR : Creator<LanguageIdModel> {
        override fun createFromParcel(parcel: Parcel): LanguageIdModel {
            // The seven reads fill the constructor positionally, so the first string read becomes
            // en and the last becomes kn, matching the write order.
            return LanguageIdModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<LanguageIdModel?> {
            return arrayOfNulls(size)
        }
    }
}
