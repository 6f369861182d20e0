/*
 * Holds an action's type, optional nested data and name, and copies them into a Parcel and back
 * through the CREATOR companion. The nested data writes itself into the same Parcel through its
 * own writeToParcel.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ActionEntity(
    val type: String?,
    val data: BundleDataEntity?,
    val name: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A presence flag precedes the nested value
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionEntity> {
        override fun createFromParcel(parcel: Parcel): ActionEntity {
            // Reads in write order: type, then the flag. A flag of 0 means data was null and no
            // nested bytes follow; otherwise BundleDataEntity's creator reads its fields before
            // name.
            return ActionEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else BundleDataEntity.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ActionEntity?> {
            return arrayOfNulls(size)
        }
    }
}
