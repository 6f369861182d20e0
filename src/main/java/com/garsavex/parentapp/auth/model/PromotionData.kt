/*
 * Holds the title, body and button text of a promotion, with button_text mapped by Gson. It
 * parcels as three strings in a fixed order, and each may be null because Parcel strings can carry
 * null.
 */
package com.garsavex.parentapp.auth.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

class PromotionData(
    val title: String?,
    val content: String?,

    @SerializedName(value = "button_text")
    val buttonText: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(buttonText)
    }

    companion object {

        @JvmField
        val CREATOR: Creator<PromotionData> = object : Creator<PromotionData> {

            // Reads the strings back in exactly the order writeToParcel wrote them, so any change
            // to one side must be mirrored on the other.
            override fun createFromParcel(source: Parcel): PromotionData {
                return PromotionData(
                    title = source.readString(),
                    content = source.readString(),
                    buttonText = source.readString()
                )
            }

            override fun newArray(size: Int): Array<PromotionData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
