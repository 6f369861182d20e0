/*
 * Describes one notice whose title, description and content each carry multilingual text, and
 * flattens it into a Parcel so it can travel inside NoticeArray. Each of the three text fields is
 * preceded by an int flag, and the three plain strings follow.
 */
package com.garsavex.parentapp.notice.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class NoticeModel1(
    val title: LanguageIdModel?,
    val description: LanguageIdModel?,
    val content: LanguageIdModel?,
    val filepath: String?,
    @SerializedName("publisheddate") val publishDate: String?,
    val id: String?
):Parcelable{

    /**
     * For example, a notice with a title but no description or content writes 1, the seven title
     * strings, 0, 0, and then filepath, publishDate and id.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (title==null){
            out.writeInt(0)

        }
        else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }
        if (description==null){
            out.writeInt(0)

        }
        else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        if (content==null){
            out.writeInt(0)

        }
        else {
            out.writeInt(1)
            content.writeToParcel(out, flags)
        }
        out.writeString(filepath)
        out.writeString(publishDate)
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Creator<NoticeModel1> {
        override fun createFromParcel(parcel: Parcel): NoticeModel1 {

            return NoticeModel1(
                parcel.readInt().let {
                    // A flag of 0 means that nothing else was written for this field, so the next
                    // int read is the following field's flag.
                    if (it==0){
                        null
                    }else{
                        LanguageIdModel.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    if (it==0){
                        null
                    }else{
                        LanguageIdModel.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readInt().let {
                    if (it==0){
                        null
                    }else{
                        // This calls the companion directly, which is the same object as
                        // LanguageIdModel.CREATOR, so it reads in the same way as the two calls
                        // above.
                        LanguageIdModel.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NoticeModel1?> {
            return arrayOfNulls(size)
        }
    }
}
