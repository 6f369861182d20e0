/*
 * Holds a web page URL and a JavaScript flag, parcelled as a string followed by an int.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class WebviewConfig(
    val url: String,
    val enablejs: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads back as true, so the 1 written for true round-trips; readString()!!
     * throws if the URL slot is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(if (enablejs) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebviewConfig> {
        override fun createFromParcel(parcel: Parcel): WebviewConfig {
            return WebviewConfig(parcel)
        }

        override fun newArray(size: Int): Array<WebviewConfig?> {
            return arrayOfNulls(size)
        }
    }
}
