/*
 * Pairs an enabled flag with a ThoughtButton and parcels both, writing the flag first and handing
 * the button to ThoughtButton's own parcel methods.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcel
import android.os.Parcelable

data class ThoughtsGreeting(
    val isEnabled: Boolean,
    val button: ThoughtButton
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true and 0 for false; on reading, any non-zero
        // value counts as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        button.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThoughtsGreeting> {
        override fun createFromParcel(parcel: Parcel): ThoughtsGreeting {
            return ThoughtsGreeting(
                parcel.readInt() != 0,
                ThoughtButton.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ThoughtsGreeting?> {
            return arrayOfNulls(size)
        }
    }
}
