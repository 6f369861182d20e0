/*
 * Carries a dialog's heading, image, description and optional web URL, and makes them parcelable
 * by writing them as four strings in field order.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class DialogDataModel(
    val heading: String,
    val image: String,
    val description: String,
    val web_url: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(heading)
        out.writeString(image)
        out.writeString(description)
        out.writeString(web_url)
    }
    companion object CREATOR : Parcelable.Creator<DialogDataModel> {
        override fun createFromParcel(`in`: Parcel): DialogDataModel {
            // Reads the strings back in the order they were written. The first three are asserted
            // non-null, so a null in any of them throws.
            return DialogDataModel(`in`.readString()!!, `in`.readString()!!,`in`.readString()!!, `in`.readString())
        }
        override fun newArray(size: Int): Array<DialogDataModel?> {
            return arrayOfNulls(size)
        }
    }
}
