/*
 * Pairs an XP value with its position and moves both through a Parcel as two ints.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable

data class XpCheckpoints(val xpValue: Int, val xpPosition: Int) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(xpValue)
        out.writeInt(xpPosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XpCheckpoints> {
        override fun createFromParcel(parcel: Parcel): XpCheckpoints {
            // The arguments are read as value then position, which matches the order in which
            // writeToParcel writes them.
            return XpCheckpoints(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<XpCheckpoints?> {
            return arrayOfNulls(size)
        }
    }
}
