/*
 * Carries the data for an XP conversion display: an XP count, an image URL, a title and subtitle,
 * a first-time flag and a student admission id. These are written to a Parcel and read back
 * positionally in the same order.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

data class XPsConversionCommonData(
    val XPs: Int = 0,
    val XpImageUrl: String? = "",
    val title: String? = "",
    val subTitle: String? = "",
    val isShownForTheFirstTime: Boolean,
    val studentAdmissionId: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(XPs)
        parcel.writeString(XpImageUrl)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        // The Boolean is stored as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isShownForTheFirstTime) 1 else 0)
        parcel.writeInt(studentAdmissionId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<XPsConversionCommonData> {
            override fun createFromParcel(parcel: Parcel): XPsConversionCommonData {
                // Every field is read from the parcel, so the constructor defaults never apply
                // here. A null XpImageUrl therefore stays null instead of becoming an empty
                // string.
                return XPsConversionCommonData(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<XPsConversionCommonData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
