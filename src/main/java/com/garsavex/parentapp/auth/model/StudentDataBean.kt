/*
 * Describes one student's status, lock texts, tiles and optional subscription details, filled from
 * JSON by Gson and flattened into a Parcel for passing between Android components. The write and
 * read paths must agree field by field: an int id, a string, two boolean ints, a presence-flagged
 * SubscriptionDetails, three strings and a string array.
 */
package com.garsavex.parentapp.auth.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.model.SubscriptionDetails

class StudentDataBean(
    val said: Int = 0,
    val isInactive: String? = null,
    val isLeadMember: Boolean = false,

    @SerializedName(value = "parentPayingStatus")
    val isParentPayingStatus: Boolean = false,

    val subscriptionDetails: SubscriptionDetails? = null,
    val lockedMessage: String? = null,
    val lockedTitle: String? = null,
    val lockedButton: String? = null,
    val lockedTiles: Array<String> = emptyArray()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(said)
        dest.writeString(isInactive)
        dest.writeInt(if (isLeadMember) 1 else 0)
        dest.writeInt(if (isParentPayingStatus) 1 else 0)
        // subscriptionDetails gets a 0 marker when absent, or 1 followed by its own fields,
        // matching the check in createFromParcel.
        if (subscriptionDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscriptionDetails.writeToParcel(dest, flags)
        }
        dest.writeString(lockedMessage)
        dest.writeString(lockedTitle)
        dest.writeString(lockedButton)
        // writeStringArray stores the length and then each entry, so an empty array writes a
        // length of 0 and reads back as empty.
        dest.writeStringArray(lockedTiles)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StudentDataBean> = object : Parcelable.Creator<StudentDataBean> {

            override fun createFromParcel(parcel: Parcel): StudentDataBean {
                // Arguments are read in the written order. createStringArray returns null only for
                // an array written as null, and lockedTiles is non-null, so the closing assertion
                // holds for parcels made by writeToParcel.
                return StudentDataBean(
                    said = parcel.readInt(),
                    isInactive = parcel.readString(),
                    isLeadMember = parcel.readInt() != 0,
                    isParentPayingStatus = parcel.readInt() != 0,
                    subscriptionDetails = if (parcel.readInt() == 0) {
                        null
                    } else {
                        SubscriptionDetails.CREATOR.createFromParcel(parcel)
                    },
                    lockedMessage = parcel.readString(),
                    lockedTitle = parcel.readString(),
                    lockedButton = parcel.readString(),
                    lockedTiles = parcel.createStringArray()!!
                )
            }

            override fun newArray(size: Int): Array<StudentDataBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
