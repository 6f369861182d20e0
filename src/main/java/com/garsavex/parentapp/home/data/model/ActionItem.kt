/*
 * Describes one actionable entry with its title, type, action name, disabled flag, colors, click
 * handler and optional ActionData, and makes it Parcelable. The paired write and read below must
 * keep the same field order.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class ActionItem(
        val title: String,val type: String,val execute_action: String,val is_disabled: Boolean,
        val action_data: ActionData?,val title_color: String?,val bg_color: String?,val click_handler: String?)
    :Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionItem> = object : Parcelable.Creator<ActionItem> {
            override fun createFromParcel(source: Parcel): ActionItem = ActionItem(source)
            override fun newArray(size: Int): Array<ActionItem?> = arrayOfNulls(size)
        }
    }

    /**
     * The first three strings are asserted non-null with !!, so a Parcel holding null in any of
     * them throws NullPointerException.
     */
    private constructor(source: Parcel) : this(source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt() != 0,
            if (source.readInt() == 0) null else ActionData.CREATOR.createFromParcel(source),
            source.readString(),
            source.readString(),
             source.readString()

    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(execute_action)
        dest.writeInt((if (is_disabled) 1 else 0))
        // The nested ActionData is written inline after its flag; the reader checks the flag
        // before delegating to ActionData.CREATOR.
        dest.writeInt(if (action_data == null) 0 else 1); action_data?.apply { writeToParcel(dest, flags) }
        dest.writeString(title_color)
        dest.writeString(bg_color)
        dest.writeString(click_handler)
    }
}
