/*
 * Groups optional click, view and close entries, and writes each one into this object's Parcel
 * through its own Parcelable code. Every flag and nested body sits back to back in one stream, so
 * reading must follow the write order of click, view, close. Swapping two entries would pass one
 * type's fields to another type's creator.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ActionItemsEntity(
    val click: ClickEntity?,
    val view: ViewEnity?,
    val close: CloseEntity?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nested value is preceded by a presence flag
        if (click == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            click.writeToParcel(parcel, flags)
        }
        if (view == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            view.writeToParcel(parcel, flags)
        }
        if (close == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            close.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionItemsEntity> {
        override fun createFromParcel(parcel: Parcel): ActionItemsEntity {
            // Each flag read chooses null or a nested read. The check for close is written the
            // other way round, but it also treats 0 as null.
            return ActionItemsEntity(
                if (parcel.readInt() == 0) null else ClickEntity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ViewEnity.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) CloseEntity.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ActionItemsEntity?> {
            return arrayOfNulls(size)
        }
    }
}
