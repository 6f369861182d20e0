/*
 * Describes a section of QnCardModel cards, with its render type, title, colours, orientation and
 * flags, and can write itself to and rebuild itself from an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Nested cards are handed to
 * QnCardModel's own parcel code.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.data.model.QnCardModel
import com.garsavex.parentapp.home.utils.LayoutViewMarker

data class QNCardEntity(
    val section_type: String,
    val section_render_type: String,
    val section_title: String?,
    val section_image: String?,
    val section_subtitle: String?,
    val section_color: String?,
    val section_text_color: String?,
    val section_orientation: String?,
    val show_refresh: Boolean?,
    val section_bg_type: String?,
    val cards: List<QnCardModel>?,
    val section_position: String,
    val show_dots: Boolean
) : LayoutViewMarker {

    /**
     * No special content flags are reported for this parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(section_type)
            writeString(section_render_type)
            writeString(section_title)
            writeString(section_image)
            writeString(section_subtitle)
            writeString(section_color)
            writeString(section_text_color)
            writeString(section_orientation)
            // A nullable Boolean takes one or two ints. Null writes 0. Otherwise the argument
            // block first writes 1 and then the value, so false writes 1, 0 and true writes 1, 1.
            writeInt(
                if (show_refresh == null) 0
                else {
                    writeInt(1)
                    if (show_refresh == true) 1 else 0
                }
            )
            writeString(section_bg_type)
            // Cards are written as a presence int, then the count, then each card in list order,
            // so an empty list writes 1, 0.
            if (cards == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(cards.size)
                cards.forEach { qnCardModel ->
                    qnCardModel.writeToParcel(out, flags)
                }
            }
            writeString(section_position)
            writeInt(if (show_dots) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QNCardEntity> {
            // Reads the values back in exactly the order writeToParcel wrote them. The non-null
            // strings throw if a null was read. A card count of 0 gives an empty list, because
            // 1..0 is an empty range.
            override fun createFromParcel(parcel: Parcel) = QNCardEntity(
                section_type = parcel.readString()!!,
                section_render_type = parcel.readString()!!,
                section_title = parcel.readString(),
                section_image = parcel.readString(),
                section_subtitle = parcel.readString(),
                section_color = parcel.readString(),
                section_text_color = parcel.readString(),
                section_orientation = parcel.readString(),
                show_refresh = if (parcel.readInt() == 0) null else !(parcel.readInt() == 0),
                section_bg_type = parcel.readString(),
                cards = if (parcel.readInt() == 0) null
                else ArrayList<QnCardModel>().apply {
                    (1..parcel.readInt()).forEach { _ ->
                        add(QnCardModel.CREATOR.createFromParcel(parcel))
                    }
                },
                section_position = parcel.readString()!!,
                show_dots = parcel.readInt() != 0
            )

            // Allocates an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<QNCardEntity?>(size)
        }
    }
}
