/*
 * Describes a call-to-action with five required strings, a PayloadEntity and an optional deeplink,
 * and parcels them in declaration order. The creator reads the same sequence, so reordering either
 * side corrupts every later field.
 */
package com.garsavex.parentapp.home.domain.entity

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class CtaActionEntity(
    val type: String,
    val toScreen: String,
    val webUrl: String,
    val title: String,
    val message: String,
    val payload: PayloadEntity,
    val deeplink: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(toScreen)
        parcel.writeString(webUrl)
        parcel.writeString(title)
        parcel.writeString(message)
        // The payload sits inline between message and deeplink, so the bytes it writes decide
        // where the deeplink string is read from.
        payload.writeToParcel(parcel, flags)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CtaActionEntity> {
        override fun createFromParcel(parcel: Parcel): CtaActionEntity {
            // Only deeplink is read without !!, so it alone can round-trip as null; a null in any
            // earlier string slot throws.
            return CtaActionEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<PayloadEntity>().createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CtaActionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
