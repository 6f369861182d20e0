/*
 * Carries a pop-up's actions, data, id, cancel flag and gradient style, and turns it into a Parcel
 * and back. writeToParcel and createFromParcel must walk the fields in the same order, because a
 * Parcel stores no field names. Each nullable object, and the nullable Boolean, sits behind a 1/0
 * presence int. The id relies on Parcel's own handling of null strings. Nested entities write and
 * read themselves through their own writeToParcel and CREATOR, so their layouts sit inline in this
 * one.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class StudentPopUpResponseEntity(
    val actionItems: ActionItemsEntity?,
    val ctaAction: ActionEntity?,
    val closeAction: ActionEntity?,
    val data: StudentPopUpDataEntity?,
    val id: String?,
    val isCancellable: Boolean?,
    val style: StyleEntity?
) : Parcelable {

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable readers
     * look up.
     */
    companion object CREATOR : Parcelable.Creator<StudentPopUpResponseEntity> {
        override fun createFromParcel(parcel: Parcel): StudentPopUpResponseEntity {
            // Each nullable value is preceded by a presence flag (0 = null)
            return StudentPopUpResponseEntity(
                actionItems = if (parcel.readInt() == 0) null else ActionItemsEntity.CREATOR.createFromParcel(parcel),
                ctaAction = if (parcel.readInt() == 0) null else ActionEntity.CREATOR.createFromParcel(parcel),
                closeAction = if (parcel.readInt() == 0) null else ActionEntity.CREATOR.createFromParcel(parcel),
                data = if (parcel.readInt() == 0) null else StudentPopUpDataEntity.CREATOR.createFromParcel(parcel),
                id = parcel.readString(),
                isCancellable = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                style = if (parcel.readInt() != 0) StyleEntity.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<StudentPopUpResponseEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (actionItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            actionItems.writeToParcel(parcel, flags)
        }
        if (ctaAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ctaAction.writeToParcel(parcel, flags)
        }
        if (closeAction == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            closeAction.writeToParcel(parcel, flags)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // No presence flag is written here, because Parcel writes and reads a null String by
        // itself.
        parcel.writeString(id)
        // The nullable Boolean takes two ints: a presence flag, then 1 or 0. Null writes only a
        // single 0, true writes 1,1 and false writes 1,0.
        if (isCancellable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCancellable) 1 else 0)
        }
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }
}
