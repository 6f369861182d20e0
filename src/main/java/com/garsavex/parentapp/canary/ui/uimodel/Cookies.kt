/*
 * Holds three CloudFront cookie strings and moves them through a Parcel. CommonVideoModel uses
 * this to nest them in its own parcel after a presence flag. Each string may be null, but
 * writeString and readString carry null themselves, so no flag is written. The read order in
 * createFromParcel must match the write order.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Cookies(
    var cloudFrontPolicy: String?,
    var cloudFrontSignature: String?,
    var cloudFrontKeyPairId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cloudFrontPolicy)
        parcel.writeString(cloudFrontSignature)
        parcel.writeString(cloudFrontKeyPairId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cookies> {
        override fun createFromParcel(parcel: Parcel): Cookies {
            return Cookies(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Cookies?> {
            return arrayOfNulls(size)
        }
    }
}
