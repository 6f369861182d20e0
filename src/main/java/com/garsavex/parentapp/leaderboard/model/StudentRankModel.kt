/*
 * Holds a leaderboard response with a success flag, an optional message, a Data payload taken from
 * the JSON key "data" and an optional NoContent. It flattens these to a Parcel and rebuilds them
 * in one fixed field order.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.base.ui.uimodel.NoContent

data class StudentRankModel(
    val success: Boolean,
    val msg: String?,
    @field:SerializedName("data") val dataObject: Data,
    val noContent: NoContent?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (success) 1 else 0)
        parcel.writeString(msg)
        // Data is written inline with no null marker, so createFromParcel reads it at the same
        // position straight through Data.CREATOR.
        dataObject.writeToParcel(parcel, flags)
        // writeParcelable stores the object's class name with it, which is why the reader passes a
        // class loader to readParcelable.
        parcel.writeParcelable(noContent, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StudentRankModel> {
            override fun createFromParcel(parcel: Parcel): StudentRankModel {
                return StudentRankModel(
                    parcel.readInt() != 0,
                    parcel.readString(),
                    Data.CREATOR.createFromParcel(parcel),
                    parcel.readParcelable(StudentRankModel::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<StudentRankModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
