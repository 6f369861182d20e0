/*
 * Holds popup event details that Gson can map to and from JSON, and that Android can pass between
 * components as a Parcelable. writeToParcel writes seven strings and then popupViewed, and CREATOR
 * reads them in the same order. Reordering either side shifts every later value.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Payload(
    val from_screen:String?,
    val popup_type:String?,
    val from_year:String?,
    val to_year:String?,
    @SerializedName("user_mobile")
    val userMobile:String?,
    @SerializedName("user_consent_current_state")
    val userConsentCurrentState:String?,
    @SerializedName("option_selected")
    val optionSelected:String?,
    @SerializedName("popup_viewed")
    val popupViewed:Int?
    ):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from_screen)
        parcel.writeString(popup_type)
        parcel.writeString(from_year)
        parcel.writeString(to_year)
        parcel.writeString(userMobile)
        parcel.writeString(userConsentCurrentState)
        parcel.writeString(optionSelected)
        // A presence flag precedes the value so that null survives the round trip
        if (popupViewed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(popupViewed)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payload> {
        /**
         * The last argument reads the flag written by writeToParcel. For popupViewed = 5 the
         * parcel holds 1 then 5, and both ints are read. For null it holds only 0, so no second
         * int is read.
         */
        override fun createFromParcel(parcel: Parcel): Payload {
            return Payload(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }
}
