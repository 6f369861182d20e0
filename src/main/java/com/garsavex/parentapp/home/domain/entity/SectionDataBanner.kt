/*
 * Holds a banner's type, url, action and optional metadata, and serializes them to a Parcel. The
 * nested Action and MetaData are written inline through their own writeToParcel and read back
 * through their CREATORs, so the parcel holds one flat sequence of values.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SectionDataBanner(
        val type: String,
        val url: String,
        val action: Action,
        val metaData: MetaData? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(url)
        // Action is non-nullable, so it is written with no presence flag and read back directly.
        action.writeToParcel(out, flags)
        // The flag lets CREATOR skip MetaData entirely when it reads 0.
        if (metaData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metaData.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionDataBanner> {
            override fun createFromParcel(parcel: Parcel): SectionDataBanner {
                return SectionDataBanner(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        Action.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) null else MetaData.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<SectionDataBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

}
