/*
 * Holds one section of a response with its cards and moves it through a Parcel. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in that same order. The
 * cards are written as a count followed by each card's own parcel form, which QnCardModel writes
 * and reads. The nullable show_dots flag carries a presence marker so that null survives the round
 * trip.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcel
import android.os.Parcelable

data class QnSectionResponse(
    val section_type: String?,
    val section_render_type: String?,
    val section_title: String,
    val section_image: String,
    val section_subtitle: String,
    val section_color: String,
    val section_text_color: String,
    val section_orientation: String,
    val show_refresh: Boolean,
    val section_bg_type: String? = null,
    val cards: List<QnCardModel>,
    val section_position: String?,
    val show_dots: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(section_type)
        parcel.writeString(section_render_type)
        parcel.writeString(section_title)
        parcel.writeString(section_image)
        parcel.writeString(section_subtitle)
        parcel.writeString(section_color)
        parcel.writeString(section_text_color)
        parcel.writeString(section_orientation)
        // Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (show_refresh) 1 else 0)
        parcel.writeString(section_bg_type)
        // The count comes first so the reader knows how many cards follow; an empty list writes
        // only 0.
        parcel.writeInt(cards.size)
        cards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(section_position)
        // A null flag is written alone; otherwise a presence marker precedes the value
        if (show_dots == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show_dots) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QnSectionResponse> {
        override fun createFromParcel(parcel: Parcel): QnSectionResponse {
            return QnSectionResponse(
                section_type = parcel.readString(),
                section_render_type = parcel.readString(),
                section_title = parcel.readString()!!,
                section_image = parcel.readString()!!,
                section_subtitle = parcel.readString()!!,
                section_color = parcel.readString()!!,
                section_text_color = parcel.readString()!!,
                section_orientation = parcel.readString()!!,
                show_refresh = parcel.readInt() != 0,
                section_bg_type = parcel.readString(),
                cards = run {
                    val size = parcel.readInt()
                    val list = ArrayList<QnCardModel>(size)
                    for (i in 0 until size) {
                        // Each card reads its own fields from the same parcel, so QnCardModel's
                        // read order must match its write order, or every later field here shifts.
                        list.add(QnCardModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                section_position = parcel.readString(),
                show_dots = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for callers that unparcel
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<QnSectionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
