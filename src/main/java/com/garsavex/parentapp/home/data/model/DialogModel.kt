/*
 * Makes a dialog's settings parcelable. writeToParcel writes a fixed sequence of ints, the nested
 * dialog data and a string, and CREATOR reads them back in exactly that order, so the two sides
 * must change together.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class DialogModel(
    val is_cancelable: Boolean,
    val enable_js: Boolean?,
    val data: DialogDataModel?,
    val type: String?
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(if (is_cancelable) 1 else 0)
        // A nullable Boolean takes a presence flag and then, only when present, its value. Null is
        // written as 0, and true is written as 1 followed by 1.
        if (enable_js == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (enable_js) 1 else 0)
        }

        // The nested data gets a presence flag first and is then written inline through its own
        // writeToParcel.
        if (data == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            data.writeToParcel(out, flags)
        }

        out.writeString(type)

    }
    companion object CREATOR : Parcelable.Creator<DialogModel> {
        override fun createFromParcel(`in`: Parcel): DialogModel {
            // Arguments are evaluated left to right to match the write order. The enable_js value
            // is read only after a nonzero presence flag.
            return DialogModel(
                `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                if (`in`.readInt() != 0) DialogDataModel.CREATOR.createFromParcel(`in`) else null,
                `in`.readString()
            )
        }
        override fun newArray(size: Int): Array<DialogModel?> {
            return arrayOfNulls(size)
        }
    }
}
