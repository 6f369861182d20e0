/*
 * Holds the body, footer, header and image strings of a reward section as an immutable value that
 * compares, hashes and prints by all four fields. It is Parcelable, so it can travel in an Intent
 * or Bundle: writeToParcel writes the four strings and CREATOR rebuilds an instance by reading
 * them back in the same order.
 */
package com.garsavex.parentapp.achievement.domain.entity

import android.os.Parcel
import android.os.Parcelable

class RewardSectionEntity(
    val body: String,
    val footer: String,
    val header: String,
    val image: String
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RewardSectionEntity) {
            return false
        }
        val entity = other
        if (body != entity.body) {
            return false
        }
        if (footer != entity.footer) {
            return false
        }
        if (header != entity.header) {
            return false
        }
        if (image != entity.image) {
            return false
        }
        return true
    }

    /**
     * Combines the field hashes with multiplier 31 so equal entities hash equally; field hashes 1,
     * 2, 3, 4 give 1*31+2=33, 33*31+3=1026, 1026*31+4=31810, and larger values wrap on Int
     * overflow.
     */
    override fun hashCode(): Int {
        return ((body.hashCode() * 31 + footer.hashCode()) *
                31 + header.hashCode()) *
                31 + image.hashCode()
    }

    override fun toString(): String {
        return "RewardSectionEntity(body=$body, footer=$footer, header=$header, " +
                "image=$image)"
    }

    /**
     * The write order body, footer, header, image must match the positional reads in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(body)
        out.writeString(footer)
        out.writeString(header)
        out.writeString(image)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardSectionEntity> =
            object : Parcelable.Creator<RewardSectionEntity> {
                override fun createFromParcel(parcel: Parcel): RewardSectionEntity {
                    // Each !! throws if a null string is read back from the parcel.
                    return RewardSectionEntity(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<RewardSectionEntity?> = arrayOfNulls(size)
            }
    }
}
