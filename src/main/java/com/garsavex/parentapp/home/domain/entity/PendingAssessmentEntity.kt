/*
 * Describes a pending-assessment section for a layout, marked through LayoutViewMarker, and
 * @Parcelize generates its Parcel code.
 */
package com.garsavex.parentapp.home.domain.entity

import android.os.Parcelable
import com.garsavex.parentapp.home.utils.LayoutViewMarker
import com.garsavex.parentapp.home.utils.LayoutViewType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PendingAssessmentEntity(
    override val layoutTag: String,
    val sectionTitle: String,
    val scoreUnit: String,
    val sectionData: List<SectionDataPendingAssessment>?
) : Parcelable, LayoutViewMarker {
    /**
     * Returns a fixed tag, independent of the layoutTag field.
     */
    override fun type(): String {
        return LayoutViewType.PENDING_ASSESSMENT.tag
    }
}
