/*
 * Holds one goals-of-the-day section for the home layout list and converts it to and from a
 * Parcel. writeToParcel writes, in order: the tag, the title, the list count followed by each
 * SectionData, a 0/1 int for earnMoreXp, the score unit, and then a 0/1 presence flag followed by
 * the completion message when one is present. createFromParcel reads back in exactly that order.
 * If either side changes without the other, every later field is misread.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType
import com.garsavex.parentapp.model.CompletionMessage

data class GoalsLayoutEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val sectionData: List<SectionData>,
    val earnMoreXp: Boolean,
    val scoreUnit: String,
    val completionMessage: CompletionMessage?
) : LayoutViewMarker, Parcelable {

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel uses to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GoalsLayoutEntity> {
        override fun createFromParcel(parcel: Parcel): GoalsLayoutEntity {
            // The non-null assertion matches the writer, which only writes non-null strings for
            // these fields; a null here throws.
            val layoutTag = parcel.readString()!!
            val sectionTitle = parcel.readString()!!
            val sectionDataSize = parcel.readInt()
            val sectionData = mutableListOf<SectionData>()
            // Reads exactly the count written before the items, so a count of 0 gives an empty
            // list.
            repeat(sectionDataSize) { sectionData.add(SectionData.CREATOR.createFromParcel(parcel)) }
            val earnMoreXp = parcel.readInt() != 0
            val scoreUnit = parcel.readString()!!
            // Any nonzero value counts as present, but the writer only emits 1 or 0.
            val hasCompletionMessage: Boolean = parcel.readInt() != 0
            val completionMessage = if (hasCompletionMessage) {
                CompletionMessage.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return GoalsLayoutEntity(
                layoutTag,
                sectionTitle,
                sectionData,
                earnMoreXp,
                scoreUnit,
                completionMessage
            )
        }

        override fun newArray(size: Int): Array<GoalsLayoutEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun type(): String = LayoutViewType.GOALSOFTHEDAY.tag

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(layoutTag)
        out.writeString(sectionTitle)
        // The size goes first so the reader knows how many SectionData records follow.
        out.writeInt(sectionData.size)
        sectionData.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (earnMoreXp) 1 else 0)
        out.writeString(scoreUnit)
        // writeToParcel returns Unit, which is non-null, so the elvis branch runs only when
        // completionMessage is null.
        completionMessage?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: run { out.writeInt(0) }
    }
}
