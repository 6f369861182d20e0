/*
 * Parcels three nullable cookie strings in a fixed order: policy, signature, key pair id.
 * CommonVideoModel writes and reads these inline after its own flag, so any change to this order
 * must stay matched in both methods below.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Cookies(
    var cloudFrontPolicy: String? = "",
    var cloudFrontSignature: String? = "",
    var cloudFrontKeyPairId: String? = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cookies> = CookiesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field is written as null and read back as null, so it survives the round trip.
        out.writeString(cloudFrontPolicy)
        out.writeString(cloudFrontSignature)
        out.writeString(cloudFrontKeyPairId)
    }

    private class CookiesCreator : Parcelable.Creator<Cookies> {
        override fun createFromParcel(parcel: Parcel): Cookies =
            Cookies(
                cloudFrontPolicy = parcel.readString(),
                cloudFrontSignature = parcel.readString(),
                cloudFrontKeyPairId = parcel.readString()
            )

        override fun newArray(size: Int): Array<Cookies?> = arrayOfNulls(size)
    }
}
