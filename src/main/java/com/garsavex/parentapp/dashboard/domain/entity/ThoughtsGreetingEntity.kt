/*
 * Pairs an enabled flag with a ThoughtButtonEntity and parcels both: the flag as an int (1 for
 * true, 0 for false), then the button's text inline.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ThoughtsGreetingEntity(
    val isEnabled: Boolean,
    val button: ThoughtButtonEntity
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ThoughtsGreetingEntity> {
        override fun createFromParcel(parcel: Parcel): ThoughtsGreetingEntity {
            return ThoughtsGreetingEntity(
                isEnabled = parcel.readInt() != 0,
                button = ThoughtButtonEntity.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ThoughtsGreetingEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The button gets no presence flag because it is non-null, so createFromParcel reads it
     * straight after the flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isEnabled) 1 else 0)
        button.writeToParcel(parcel, flags)
    }
}
