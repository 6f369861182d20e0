/*
 * Carries an error's description, title and type, each of which may be null, and writes itself to
 * and reads itself from a Parcel.
 */
package com.garsavex.parentapp.base.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BaseErrorModel(
    val description: String?,
    val title: String?,
    val type: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the strings back in this same order, so changing the order here
     * without changing it there puts values in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeString(title)
        out.writeString(type)
    }

    companion object CREATOR : Parcelable.Creator<BaseErrorModel> {
        override fun createFromParcel(parcel: Parcel): BaseErrorModel {
            return BaseErrorModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BaseErrorModel?> {
            return arrayOfNulls(size)
        }
    }
}
