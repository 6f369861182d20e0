/*
 * Carries the parameters of one action (subject, chapter, screen, url, media list, achievement
 * flags) so it can be passed through Android Parcels. writeToParcel writes the fields in a fixed
 * order, and the private Parcel constructor reads them back in that same order. CREATOR lets the
 * framework reach that constructor. Nullable Booleans and the media list are written as a 0/1
 * presence flag, followed by the value only when it is present.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The emptyList default applies only when the object is built in code; rebuilding from a Parcel
 * can set media_urls to null.
 */
data class ActionData(val subject_id: String?,
                      val chapter_id: String?, val screen_name: String?,
                      val is_disabled: Boolean?, val url: String?,
                      val enable_js: Boolean, val cancelable: Boolean,
                      val media_urls: List<MediaUrl>? = emptyList(),
                      val screen_title: String?,
                      val achievementid: String?,
                      val allachievements: Boolean?
                      ): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionData> = object : Parcelable.Creator<ActionData> {
            override fun createFromParcel(source: Parcel): ActionData = ActionData(source)
            override fun newArray(size: Int): Array<ActionData?> = arrayOfNulls(size)
        }
    }

    /**
     * Each read here must match the write order in writeToParcel; swapping any two shifts every
     * later field.
     */
    private constructor(source: Parcel) : this(subject_id = source.readString(),
            chapter_id = source.readString(),
            screen_name = source.readString(),
            is_disabled =  if (source.readInt() == 0) null else source.readInt() != 0 ,
            url = source.readString(),
            enable_js = source.readInt() != 0,
            cancelable = source.readInt() != 0,
            media_urls = if (source.readInt() == 0) null else {
                val size = source.readInt()
                // For example, a stored count of 2 reads two consecutive MediaUrl records through
                // MediaUrl's own creator.
                ArrayList<MediaUrl>(size).apply { repeat(size) { add(MediaUrl.CREATOR.createFromParcel(source)) } }
            },
            screen_title = source.readString(),
            achievementid = source.readString(),
            allachievements = if (source.readInt() == 0) null else source.readInt() != 0
    )

    override fun describeContents() = 0

    override  fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subject_id)
        dest.writeString(chapter_id)
        dest.writeString(screen_name)
        // Encoding: null writes only 0, false writes 1 then 0, and true writes 1 then 1.
        dest.writeInt(if (is_disabled == null) 0 else 1)
        is_disabled?.apply { dest.writeInt(if (this) 1 else 0)  }
        dest.writeString(url)
        dest.writeInt((if (enable_js) 1 else 0))
        dest.writeInt((if (cancelable) 1 else 0))
        // Writes the presence flag, then the item count, then each MediaUrl in order, which is the
        // sequence the constructor expects.
        dest.writeInt(if (media_urls == null) 0 else 1) ; media_urls?.apply { dest.writeInt(size); forEach { it.writeToParcel(dest, flags) } }
        dest.writeString(screen_title)
        dest.writeString(achievementid)
        dest.writeInt(if (allachievements == null) 0 else 1)
        allachievements?.apply { dest.writeInt(if (this) 1 else 0)  }
    }
}
