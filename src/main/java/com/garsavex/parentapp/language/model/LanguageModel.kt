/*
 * Holds one selectable language entry (an id, a display name, an English name and a checked flag)
 * and carries it across Android parcels. writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: three strings, then an int for the flag. Equality and hashing use all four
 * fields, so toggling checked changes both.
 */
package com.garsavex.parentapp.language.model

import android.os.Parcel
import android.os.Parcelable

class LanguageModel(
    var id: String? = null,
    var name: String? = null,
    var engName: String? = null,
    var checked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanguageModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (engName != other.engName) return false
        if (checked != other.checked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (engName?.hashCode() ?: 0)
        // Adds 1 when checked, so two entries differing only in the flag usually hash apart.
        result = 31 * result + (if (checked) 1 else 0)
        return result
    }

    fun getDisplayName(): String? {
        return this.name
    }

    override fun toString(): String {
        return "LanguageModel(id=$id, name=$name, engName=$engName, isChecked=$checked)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(engName)
        // The flag is written as 1 or 0, and createFromParcel treats any non-zero value as
        // checked.
        out.writeInt((if (checked) 1 else 0))
    }

    companion object CREATOR : Parcelable.Creator<LanguageModel> {
        override fun createFromParcel(parcel: Parcel): LanguageModel {
            // The reads must follow the write order: id, name, engName, then the flag.
            return LanguageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LanguageModel?> {
            return arrayOfNulls(size)
        }
    }
}
