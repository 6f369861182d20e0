/*
 * Holds a popup's url and two flags, and packs them into a Parcel so the object can be rebuilt by
 * CREATOR on the receiving side.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PopupEntity(
    val url: String,
    val jsEnabled: Boolean,
    val cancelable: Boolean
) : Parcelable {

    /**
     * The order must match writeToParcel: url first, then jsEnabled, then cancelable. The url is
     * asserted non-null, and any non-zero int reads as true.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.url)
        out.writeInt(if (this.jsEnabled) 1 else 0)
        out.writeInt(if (this.cancelable) 1 else 0)
    }

    companion object CREATOR: Parcelable.Creator<PopupEntity> {
        override fun createFromParcel(parcel: Parcel): PopupEntity {
            return PopupEntity(parcel)
        }

        override fun newArray(size: Int): Array<PopupEntity?> {
            return arrayOfNulls(size)
        }
    }
}
