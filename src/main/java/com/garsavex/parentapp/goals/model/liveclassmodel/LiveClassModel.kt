/*
 * Carries one live-class goal's data (progress counts, schedule strings, video settings and XP
 * checkpoints) and lets Android pass it between components through a Parcel. writeToParcel writes
 * every field in one fixed order, and CREATOR.createFromParcel reads them back in that same order
 * to rebuild the object. Each nullable number, nested object, list or Boolean is preceded by an
 * int flag: 0 for null, 1 for present. Adding or reordering a field means changing both methods
 * the same way, or every later read is shifted.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.goals.core.GoalType
import com.garsavex.parentapp.goals.model.BrandingModel
import com.garsavex.parentapp.goals.model.Goal

/**
 * createFromParcel passes its arguments by position, so this parameter order must match the read
 * order there; canMoveForward and videoConf are var, so a changed value is what gets written.
 */
data class LiveClassModel(
    val id: Int?,
    val sequence: Int?,
    val total: Int?,
    val completed: Int?,
    val points: Int?,
    val date: String?,
    val time: String?,
    val classtime: String?,
    val title: String?,
    val description: String?,
    val internalresource: Boolean,
    val url: String?,
    val taskcompleted: Boolean,
    val goalfinished: Boolean,
    val completionPercentage: Int?,
    val watchedTill: Long?,
    val secondaryTitle: String?,
    val secondaryDescription: String?,
    var canMoveForward: Boolean,
    val thumbnailUrl: String?,
    val isTeacherResource: Boolean,
    val branding: BrandingModel?,
    @SerializedName("disclaimer")
    val disclaimerText: String?,
    var videoConf: VideoConf?,
    val additionalInfo: String?,
    @SerializedName("subject_name")
    val subject: String?,
    val subjectClassType: String?,
    val videoMetaData: String?,
    val xpCheckpoints: List<XpCheckpoints>?,
    val isBackPopupEnabled: Boolean?,
    val isXpCheckpointEnabled: Boolean?
) : Goal {

    /**
     * Returns the same GoalType constant for every instance; it is not written to the parcel.
     */
    fun type(): String = GoalType.LIVE_CLASS.type


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Int encoding: id = 42 writes 1 then 42, while null writes only 0, so the reader
        // reads a value only after seeing flag 1.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        if (sequence == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sequence)
        }

        if (total == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(total)
        }

        if (completed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completed)
        }

        if (points == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(points)
        }

        // writeString accepts null itself, so strings need no presence flag.
        parcel.writeString(date)
        parcel.writeString(time)
        parcel.writeString(classtime)
        parcel.writeString(title)
        parcel.writeString(description)
        // Booleans are stored as 1 or 0; the reader treats any non-zero as true.
        parcel.writeInt(if (internalresource) 1 else 0)
        parcel.writeString(url)
        parcel.writeInt(if (taskcompleted) 1 else 0)
        parcel.writeInt(if (goalfinished) 1 else 0)

        if (completionPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completionPercentage)
        }

        if (watchedTill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written as a Long, so the reader must use readLong at this position.
            parcel.writeLong(watchedTill)
        }

        parcel.writeString(secondaryTitle)
        parcel.writeString(secondaryDescription)
        parcel.writeInt(if (canMoveForward) 1 else 0)
        parcel.writeString(thumbnailUrl)
        parcel.writeInt(if (isTeacherResource) 1 else 0)

        if (branding == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Branding writes its own fields inline after the flag, and BrandingModel.CREATOR must
            // consume exactly those.
            branding.writeToParcel(parcel, flags)
        }

        parcel.writeString(disclaimerText)

        if (videoConf == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // videoConf is a var property, so Kotlin cannot smart-cast it after the null check,
            // hence the !!.
            videoConf!!.writeToParcel(parcel,flags)
        }


        parcel.writeString(additionalInfo)
        parcel.writeString(subject)
        parcel.writeString(subjectClassType)
        parcel.writeString(videoMetaData)

        // A list is written as flag, size, then each element; two checkpoints give 1, 2, item,
        // item. An empty list writes 1, 0 and comes back empty, not null.
        if (xpCheckpoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(xpCheckpoints.size)
            xpCheckpoints.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // A nullable Boolean takes two ints: false writes 1, 0 and null writes just 0.
        if (isBackPopupEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBackPopupEnabled) 1 else 0)
        }

        if (isXpCheckpointEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isXpCheckpointEnabled) 1 else 0)
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * unparcel this class.
     */
    companion object CREATOR : Parcelable.Creator<LiveClassModel> {
        override fun createFromParcel(parcel: Parcel): LiveClassModel {
            // Kotlin evaluates arguments left to right, and in each if the flag readInt runs
            // before the value read, so reads follow the write order.
            return LiveClassModel(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else BrandingModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt() == 0) null else VideoConf.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else ArrayList<XpCheckpoints>().apply {
                    // Reads the element count, then builds that many checkpoints from the
                    // following bytes.
                    repeat(parcel.readInt()) {
                        add(XpCheckpoints.CREATOR.createFromParcel(parcel))
                    }
                },
                if(parcel.readInt() == 0) null else parcel.readInt() != 0,
                if(parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Used by Android when unparceling arrays; the slots start null.
         */
        override fun newArray(size: Int): Array<LiveClassModel?> {
            return arrayOfNulls(size)
        }
    }

}
