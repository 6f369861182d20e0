/*
 * A titled list of SectionEntity items with a required NoDataEntity.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class DayPlanDataEntity(
    val title: String,
    val sections: List<SectionEntity>,
    val noDataEntity: NoDataEntity,
)
