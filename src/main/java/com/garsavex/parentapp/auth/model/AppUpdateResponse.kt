/*
 * Carries a server reply about app updates, filled from JSON by Gson through the SerializedName
 * keys, and flattens itself into an Android Parcel so it can be passed between components.
 * writeToParcel and CREATOR must handle fields in the same order: two flags, an optional DataBean,
 * the message, the promotion flag, then an optional PromotionData.
 */
package com.garsavex.parentapp.auth.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(
    @SerializedName(value = "success")
    val isSuccess: Boolean = false,

    @SerializedName(value = "forceupdate")
    val isForceUpdate: Boolean = false,

    val data: DataBean? = null,
    val msg: String? = null,

    @SerializedName(value = "is_promoted")
    val isPromoted: Boolean,

    @SerializedName(value = "promotion_message")
    val promotionData: PromotionData?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 ints. Each nullable nested object is preceded by a presence
     * int: 0 means null, and 1 is followed by the object's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isSuccess) 1 else 0)
        dest.writeInt(if (isForceUpdate) 1 else 0)
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(msg)
        dest.writeInt(if (isPromoted) 1 else 0)
        if (promotionData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            promotionData.writeToParcel(dest, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Creator<AppUpdateResponse> = object : Creator<AppUpdateResponse> {

            override fun createFromParcel(source: Parcel): AppUpdateResponse {
                // Kotlin evaluates named arguments in the order they are written, and this order
                // mirrors the write order. Reordering them would misread the parcel, because each
                // readInt or readString consumes the next value.
                return AppUpdateResponse(
                    isSuccess = source.readInt() != 0,
                    isForceUpdate = source.readInt() != 0,
                    data = (if (source.readInt() == 0) null else DataBean.CREATOR.createFromParcel(source)),
                    msg = source.readString(),
                    isPromoted = source.readInt() != 0,
                    promotionData = (if (source.readInt() == 0) null else PromotionData.CREATOR.createFromParcel(
                        source
                    ))
                )
            }

            override fun newArray(size: Int): Array<AppUpdateResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
