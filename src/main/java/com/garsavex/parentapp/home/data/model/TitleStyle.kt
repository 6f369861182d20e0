/*
 * Carries three title style strings and flattens them into an Android Parcel and back; the parcel
 * constructor reads the fields in the exact order writeToParcel wrote them.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class TitleStyle(
    val alignment:String,
    val font_color:String,
    val justify:String
):Parcelable {
    /**
     * Each !! throws if the parcel holds a null string in that slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alignment)
        parcel.writeString(font_color)
        parcel.writeString(justify)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TitleStyle> {
        override fun createFromParcel(parcel: Parcel): TitleStyle {
            return TitleStyle(parcel)
        }

        override fun newArray(size: Int): Array<TitleStyle?> {
            return arrayOfNulls(size)
        }
    }
}
