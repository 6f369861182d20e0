/*
 * Describes a student pop-up response and carries it through an Android Parcel. writeToParcel
 * flattens each nested object by calling that object's own writeToParcel after a presence flag.
 * CREATOR reads the same flags and values back in the same order, so the two methods must change
 * together. Nested models are rebuilt through their CREATOR companions or through the parcelize
 * parcelableCreator lookup.
 */
package com.garsavex.parentapp.dashboard.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class StudentPopUpResponseModel(
    val actionItems : ActionItems?,
    val ctaAction : Action?,
    val closeAction : Action?,
    val data : StudentPopUpData?,
    val id : String?,
    val isCancellable : Boolean?,
    val style : Style?
) : Parcelable {

    // Each nullable value except id is preceded by a presence flag (0 = null, 1 = present)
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
        // id goes through writeString, which carries null by itself, so it gets no flag.
        parcel.writeString(id)
        if (isCancellable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean takes a second int after its flag, so null, false and true are written
            // as 0, then 1 0, then 1 1.
            parcel.writeInt(if (isCancellable) 1 else 0)
        }
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StudentPopUpResponseModel> {
        override fun createFromParcel(parcel: Parcel): StudentPopUpResponseModel {
            // Arguments are read in constructor order, which matches the write order; a flag of 0
            // gives null and reads nothing more for that field. The style check tests != 0 rather
            // than == 0, but it has the same meaning.
            return StudentPopUpResponseModel(
                if (parcel.readInt() == 0) null else parcelableCreator<ActionItems>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Action>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<Action>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else StudentPopUpData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) Style.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<StudentPopUpResponseModel?> {
            return arrayOfNulls(size)
        }
    }
}
