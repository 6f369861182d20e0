/*
 * Describes how a master class screen is set up: which fragment to load, toolbar visibility and
 * title, entry-source flags and whether the certificate call to action shows. It is a plain class,
 * so it has no generated equals, copy or toString.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class MasterClassConfig(
    val fragmentToLoad: String,
    val isToolbarEnabled: Boolean = false,
    val toolbarTitle: String? = "",
    val isComingFromDeepLink: Boolean = false,
    val isComingFromFCM: Boolean = false,
    val showMyCertificateCta: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MasterClassConfig> = MasterClassConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fragmentToLoad)
        // Booleans go out as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true, and these int writes must stay in the same order as the reads in
        // createFromParcel.
        out.writeInt(if (isToolbarEnabled) 1 else 0)
        out.writeString(toolbarTitle)
        out.writeInt(if (isComingFromDeepLink) 1 else 0)
        out.writeInt(if (isComingFromFCM) 1 else 0)
        out.writeInt(if (showMyCertificateCta) 1 else 0)
    }

    private class MasterClassConfigCreator : Parcelable.Creator<MasterClassConfig> {
        override fun createFromParcel(parcel: Parcel): MasterClassConfig =
            MasterClassConfig(
                fragmentToLoad = parcel.readString()!!,
                isToolbarEnabled = (parcel.readInt() != 0),
                toolbarTitle = parcel.readString(),
                isComingFromDeepLink = (parcel.readInt() != 0),
                isComingFromFCM = (parcel.readInt() != 0),
                showMyCertificateCta = (parcel.readInt() != 0)
            )

        override fun newArray(size: Int): Array<MasterClassConfig?> = arrayOfNulls(size)
    }
}
