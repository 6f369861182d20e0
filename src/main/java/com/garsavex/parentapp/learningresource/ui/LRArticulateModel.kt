/*
 * Parcelable launch data for articulate content, bundling a URL, progress, an Actor and subject
 * details. writeToParcel and createFromParcel must stay in matching order, because the Parcel
 * carries no field names, only a sequence of values. The Actor is written inline rather than as a
 * nested Parcelable, so its three values sit between isLastQuestion and fromScreen in the stream.
 * Defaults fill platform, appName and moduleName when callers omit them.
 */
package com.garsavex.parentapp.learningresource.ui

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LRArticulateModel(
    val url: String,
    val lastAttemptedQuestion: Int = 0,
    val platform: String = "android",
    val appName: String = "sa",
    val moduleName: String = "learningResource",
    val isLastQuestion: Boolean = false,
    val actor: Actor,
    val fromScreen: String,
    val contentId: String,
    val irBaseUrl: String,
    val subjectName: String,
    val shellName: String,
    val shellNumber: Int,
    var contentType: String,
    var activityType: String
) : Parcelable {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(url)
        dest.writeInt(lastAttemptedQuestion)
        dest.writeString(platform)
        dest.writeString(appName)
        dest.writeString(moduleName)
        // Booleans travel as an int, 1 for true and 0 for false; reading treats any non-zero value
        // as true.
        dest.writeInt(if (isLastQuestion) 1 else 0)
        // Writes Actor's values directly into this parcel, so createFromParcel must call
        // Actor.createFromParcel at this same point.
        actor.writeToParcel(dest, flags)
        dest.writeString(fromScreen)
        dest.writeString(contentId)
        dest.writeString(irBaseUrl)
        dest.writeString(subjectName)
        dest.writeString(shellName)
        dest.writeInt(shellNumber)
        dest.writeString(contentType)
        dest.writeString(activityType)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LRArticulateModel> {
        override fun newArray(size: Int): Array<LRArticulateModel?> = arrayOfNulls(size)

        /**
         * Every string read uses !!, so a parcel holding a null string fails with
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): LRArticulateModel =
            LRArticulateModel(
                url = parcel.readString()!!,
                lastAttemptedQuestion = parcel.readInt(),
                platform = parcel.readString()!!,
                appName = parcel.readString()!!,
                moduleName = parcel.readString()!!,
                isLastQuestion = parcel.readInt() != 0,
                actor = Actor.createFromParcel(parcel),
                fromScreen = parcel.readString()!!,
                contentId = parcel.readString()!!,
                irBaseUrl = parcel.readString()!!,
                subjectName = parcel.readString()!!,
                shellName = parcel.readString()!!,
                shellNumber = parcel.readInt(),
                contentType = parcel.readString()!!,
                activityType = parcel.readString()!!
            )
    }
}
