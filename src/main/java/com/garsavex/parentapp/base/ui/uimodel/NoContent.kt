/*
 * Describes an empty-content screen with an image, texts, an optional event and an optional
 * button. It carries all of this through a Parcel by nesting the Parcelable forms of ScreenEvent
 * and Button.
 */
package com.garsavex.parentapp.base.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class NoContent(
    var imageUrl: String,
    var heading: String,
    var description: String,
    var screenEvent: ScreenEvent?,
    var button: Button?
) : Parcelable {
    /**
     * Each optional child is preceded by a presence int. A non-zero flag means the child's own
     * fields follow, and that child's CREATOR reads them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { if (it != 0) ScreenEvent.createFromParcel(parcel) else null },
        parcel.readInt().let { if (it != 0) Button.createFromParcel(parcel) else null },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(heading)
        parcel.writeString(description)
        // The presence flag is written before the child so the reader knows whether to parse it; a
        // null child writes only 0.
        parcel.writeInt(screenEvent.let { if (it != null) 1 else 0 })
        screenEvent?.writeToParcel(parcel, flags)
        parcel.writeInt(button.let { if (it != null) 1 else 0 })
        button?.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NoContent> {
        override fun createFromParcel(parcel: Parcel): NoContent {
            return NoContent(parcel)
        }

        override fun newArray(size: Int): Array<NoContent?> {
            return arrayOfNulls(size)
        }
    }
}
