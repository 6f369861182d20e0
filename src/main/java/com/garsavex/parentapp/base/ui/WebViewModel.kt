/*
 * Carries a WebView's url, an optional data string and an optional display configuration across a
 * Parcel. The configuration's own parcel layout is nested after a presence marker.
 */
package com.garsavex.parentapp.base.ui

import android.os.Parcel
import android.os.Parcelable

data class WebViewModel(
    val url: String?,
    val data: String? = null,
    val config: WebViewConfigurations? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(data)
        // A 0 or 1 marker comes before the config so the reader knows whether its two ints follow.
        // For example, a null config writes just 0, and a landscape-only config writes 1, 1, 0.
        if (config == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            config.writeToParcel(dest, flags)
        }

    }

    private class WebViewModelCreator : Parcelable.Creator<WebViewModel> {
        override fun createFromParcel(parcel: Parcel): WebViewModel {
            // Fields are read in the order they were written: url, data, the marker, then the
            // config.
            return WebViewModel(
                url = parcel.readString(),
                data = parcel.readString(),
                config = if (parcel.readInt() == 0) null else WebViewConfigurations.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<WebViewModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewModel> = WebViewModelCreator()
    }
}
