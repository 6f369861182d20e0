/*
 * Wraps one nullable language code so it can travel in a Parcel; writing and reading each handle
 * just that single string, and a null code comes back as null.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Languages(
    val code: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Languages> = LanguagesCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
    }

    private class LanguagesCreator : Parcelable.Creator<Languages> {
        override fun createFromParcel(parcel: Parcel): Languages =
            Languages(
                code = parcel.readString()
            )

        override fun newArray(size: Int): Array<Languages?> = arrayOfNulls(size)
    }
}
