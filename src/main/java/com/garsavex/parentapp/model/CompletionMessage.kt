/*
 * Carries a completion message's text, button label, earned XP and image URL, and makes it
 * Parcelable so it can travel in Android Bundles. writeToParcel and createFromParcel must read and
 * write the fields in the same order.
 */
package com.garsavex.parentapp.model

import android.os.Parcel
import android.os.Parcelable

data class CompletionMessage(
    val title: String?,
    val content: String?,
    val cancelable: Boolean?,
    val buttonText: String?,
    val earnedXp: String,
    val imageUrl: String
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        // Nullable boolean: presence flag, then the value
        if (cancelable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (cancelable) 1 else 0)
        }
        parcel.writeString(buttonText)
        parcel.writeString(earnedXp)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompletionMessage> {
        override fun createFromParcel(parcel: Parcel): CompletionMessage {
            return CompletionMessage(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CompletionMessage?> {
            return arrayOfNulls(size)
        }
    }

}
