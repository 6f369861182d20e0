/*
 * Holds a url, question progress, a nested Actor and subject, shell and content descriptors as one
 * Parcelable. writeToParcel writes the fields in a fixed order and puts the Actor's own fields
 * inline. CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * moving a field means changing both methods together.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CanaryArticulateModel(
    val url: String,
    val lastAttemptedQuestion: Int = 0,
    val platform: String = "android",
    val appName: String = "sa",
    val moduleName: String = "canary",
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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeInt(lastAttemptedQuestion)
        out.writeString(platform)
        out.writeString(appName)
        out.writeString(moduleName)
        // Stored as an int, with true written as 1 and false as 0; createFromParcel maps any
        // nonzero value back to true.
        out.writeInt(if (isLastQuestion) 1 else 0)
        // The Actor's three fields go inline, not as a separate parcelable, so Actor.CREATOR must
        // read them at this exact point in the stream.
        actor.writeToParcel(out, flags)
        out.writeString(fromScreen)
        out.writeString(contentId)
        out.writeString(irBaseUrl)
        out.writeString(subjectName)
        out.writeString(shellName)
        out.writeInt(shellNumber)
        out.writeString(contentType)
        out.writeString(activityType)
    }

    companion object CREATOR : Parcelable.Creator<CanaryArticulateModel> {
        override fun createFromParcel(parcel: Parcel): CanaryArticulateModel {
            // Fields with defaults are still read explicitly, so values set on a non-default
            // instance survive the round trip.
            return CanaryArticulateModel(
                url = parcel.readString()!!,
                lastAttemptedQuestion = parcel.readInt(),
                platform = parcel.readString()!!,
                appName = parcel.readString()!!,
                moduleName = parcel.readString()!!,
                isLastQuestion = parcel.readInt() != 0,
                actor = Actor.CREATOR.createFromParcel(parcel),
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

        override fun newArray(size: Int): Array<CanaryArticulateModel?> {
            return arrayOfNulls(size)
        }
    }

}
