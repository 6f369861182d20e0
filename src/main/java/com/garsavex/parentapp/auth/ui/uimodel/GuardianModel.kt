/*
 * Describes one guardian contact plus a selection flag, with equality over all five fields and a
 * hand-written Parcelable form for Intents or Bundles. writeToParcel and CREATOR.createFromParcel
 * share one layout: four strings, then the flag as an int.
 */
package com.garsavex.parentapp.auth.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

class GuardianModel(
        val relation: String,
        val number: String,
        private val gender: String,
        val token: String,
        var isSelected: Boolean = false
) : Parcelable {

    val isMale: Boolean
        get() {
            // Comparison ignores case under a fixed English locale, so "Male" and "MALE" give
            // true. Any other text, including "female", gives false.
            return gender.lowercase(Locale.ENGLISH) == "male"
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GuardianModel) {
            return false
        }

        if (relation != other.relation) return false
        if (number != other.number) return false
        // Gender is compared exactly here, so guardians with "Male" and "male" are unequal even
        // though both report isMale.
        if (gender != other.gender) return false
        if (token != other.token) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = relation.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + token.hashCode()
        // isSelected is mutable and part of the hash, so flipping it on an instance held in a
        // HashSet or used as a HashMap key leaves it in the wrong bucket.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(relation)
        parcel.writeString(number)
        parcel.writeString(gender)
        parcel.writeString(token)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GuardianModel> {
            override fun createFromParcel(parcel: Parcel): GuardianModel {
                return GuardianModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<GuardianModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "GuardianModel(relation=$relation, number=$number, gender=$gender, token=$token, isSelected=$isSelected)"
    }
}
