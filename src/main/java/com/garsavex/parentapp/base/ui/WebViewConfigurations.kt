/*
 * Lets a pair of WebView display flags travel inside a Parcel. They are written and read in one
 * fixed order, landscape flag first.
 */
package com.garsavex.parentapp.base.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled by hand as one int per flag: 1 for true, 0 for false. isLD2Resource marks an
 * articulate resource.
 */
data class WebViewConfigurations(val isLandscape: Boolean = false, val isLD2Resource: Boolean = false) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLandscape) 1 else 0);
        dest.writeInt(if (isLD2Resource) 1 else 0)
    }

    private class WebViewConfigurationsCreator : Parcelable.Creator<WebViewConfigurations> {
        override fun createFromParcel(parcel: Parcel): WebViewConfigurations {
            // The reads must match the order used by writeToParcel, and any non-zero int reads as
            // true. Swapping the two reads would swap the flags.
            return WebViewConfigurations(isLandscape = parcel.readInt() != 0, isLD2Resource = parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<WebViewConfigurations?> {

            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewConfigurations> = WebViewConfigurationsCreator()
    }
}
