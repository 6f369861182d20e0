/*
 * Holds the CloudFront policy, signature and key-pair id as a Parcelable so they can be passed
 * between components. The three strings are written and read in one fixed order, and any of them
 * may be null, because writeString and readString carry null through.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SolutionCookiesModel(
    var cloudFrontPolicy: String?,
    var cloudFrontSignature: String?,
    var cloudFrontKeyPairId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The order policy, signature, key-pair id must match the three readString calls in
            // createFromParcel, which assign by position.
            writeString(cloudFrontPolicy)
            writeString(cloudFrontSignature)
            writeString(cloudFrontKeyPairId)
        }

    }

    companion object CREATOR : Parcelable.Creator<com.garsavex.parentapp.smartpractice.ui.uimodel.SolutionCookiesModel> {
        override fun createFromParcel(parcel: Parcel): com.garsavex.parentapp.smartpractice.ui.uimodel.SolutionCookiesModel {
            return parcel.run {
                SolutionCookiesModel(
                    readString(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<com.garsavex.parentapp.smartpractice.ui.uimodel.SolutionCookiesModel?> {
            return arrayOfNulls(size)
        }
    }

}
