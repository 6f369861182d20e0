/*
 * Carries a set of course, video and user fields from one Android component to another by
 * flattening them into a Parcel and rebuilding them from it. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in exactly that order. CREATOR is
 * the entry point Android uses to rebuild an instance, and it simply calls that constructor. The
 * nested Languages and UserDetails objects write their data inline within the same stream.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MasterClassIrModel(
    val courseId:String?,
    val contentId:String?,
    val showPlayPrevious:Boolean ?= false,
    val showPlayNext:Boolean ?= false,
    val selectedLanguage:String?,
    val languages:List<Languages>?,
    val platform:String? = "android",
    val title:String?,
    val resourceUrl:String?,
    val watchedTill:Long?,
    val userDetails: UserDetails?,
    val isCompleted:Boolean?,
    val progressInterval:Long?,
    val contentType:String?,
    val totalDurationMillis:Long = 1000L,
    val autoPlay: Boolean? = true,
    val courseSectionTitle:String?,
    val xps: Int? = 0,
    val celebrityName:String?,
    val totalVideos: Int? = 0,
    val isTrailer: Boolean= false
) : Parcelable{
    // Every nullable value is preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Only reached when the presence flag is 1. It then reads a count and decodes that
            // many Languages from the stream. A written empty list comes back as an empty
            // ArrayList, not as null.
            val size = parcel.readInt()
            ArrayList<Languages>(size).apply {
                for (i in 0 until size) {
                    add(Languages.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else UserDetails.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0
    ) {
    }

    /**
     * Every write must match the constructor's read at the same position. If a field is inserted
     * into only one side, every later read is shifted and decodes the wrong type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(courseId)
        parcel.writeString(contentId)
        // A nullable Boolean takes up to two ints: null is written as 0, false as 1 then 0, and
        // true as 1 then 1.
        if (showPlayPrevious == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPlayPrevious) 1 else 0)
        }
        if (showPlayNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (showPlayNext) 1 else 0)
        }
        // Strings get no presence flag, because writeString and readString already carry null
        // themselves.
        parcel.writeString(selectedLanguage)
        if (languages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(languages.size)
            for (language in languages) {
                // The flags value is passed through so each language encodes itself under the same
                // conditions as this object.
                language.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(platform)
        parcel.writeString(title)
        parcel.writeString(resourceUrl)
        if (watchedTill == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(watchedTill)
        }
        if (userDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // UserDetails is written inline right after its flag and is read back through
            // UserDetails.CREATOR.
            userDetails.writeToParcel(parcel, flags)
        }
        if (isCompleted == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isCompleted) 1 else 0)
        }
        if (progressInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(progressInterval)
        }
        parcel.writeString(contentType)
        // Non-null, so it is written with no flag; the constructor reads it back with a bare
        // readLong.
        parcel.writeLong(totalDurationMillis)
        if (autoPlay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoPlay) 1 else 0)
        }
        parcel.writeString(courseSectionTitle)
        if (xps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(xps)
        }
        parcel.writeString(celebrityName)
        if (totalVideos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalVideos)
        }
        // isTrailer is non-null and is stored as a bare 1 or 0, which is read back as readInt() !=
        // 0.
        parcel.writeInt(if (isTrailer) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MasterClassIrModel> {
        override fun createFromParcel(parcel: Parcel): MasterClassIrModel {
            return MasterClassIrModel(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, which the caller fills in.
         */
        override fun newArray(size: Int): Array<MasterClassIrModel?> {
            return arrayOfNulls(size)
        }
    }

}
