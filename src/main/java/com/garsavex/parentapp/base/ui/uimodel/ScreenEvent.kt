/*
 * Wraps a single code string so it can travel through a Parcel, for example inside a Bundle or
 * Intent.
 */
package com.garsavex.parentapp.base.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ScreenEvent(var code:String):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<ScreenEvent> {
        /**
         * Reads back the one string writeToParcel wrote; the non-null assertion matches code being
         * non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) = ScreenEvent(parcel.readString()!!)
        override fun newArray(size: Int): Array<ScreenEvent?> = arrayOfNulls(size)
    }
}
