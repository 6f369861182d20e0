package com.garsavex.parentapp.home.domain.entity

import android.os.Parcel
import android.os.Parcelable
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType
import java.util.Collections

/**
 * Entity containing data required by homework repository layout
 * @property layoutTag layout identifier
 * @property sectionTitle to be displayed as [HomeworkRepoEntity] layout header
 * @property sectionData collection of data to be displayed in [HomeworkRepoEntity] layout category
 * @property [scoreUnit] scoring unit
 * */

data class HomeworkRepoEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<SectionDataHomeworkRepo> = Collections.emptyList()
) : LayoutViewMarker, Parcelable {

    override fun type() = LayoutViewType.HOMEWORK_REPO.tag

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(layoutTag)
        out.writeString(sectionTitle)
        out.writeString(scoreUnit)
        // The size prefix tells createFromParcel how many items to read; the empty default list
        // writes just 0.
        out.writeInt(sectionData.size)
        sectionData.forEach {
            it.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<HomeworkRepoEntity> {

        override fun createFromParcel(p: Parcel): HomeworkRepoEntity {
            // Reads must follow the write order: layoutTag, sectionTitle, scoreUnit, size, items.
            // The assertions hold because all three strings are written non-null.
            val layoutTag = p.readString()!!
            val sectionTitle = p.readString()!!
            val scoreUnit = p.readString()!!
            val sectionDataSize = p.readInt()
            val sectionData: MutableList<SectionDataHomeworkRepo> = mutableListOf()
            for (i in 0 until sectionDataSize) {
                sectionData.add(SectionDataHomeworkRepo.CREATOR.createFromParcel(p))
            }
            return HomeworkRepoEntity(layoutTag, sectionTitle, scoreUnit, sectionData)
        }

        override fun newArray(size: Int): Array<HomeworkRepoEntity?> {
            return arrayOfNulls(size)
        }

    }

}
