/*
 * Groups day-plan, content, homework and subject identifiers with a type; every property is
 * mutable.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class MetaDataEntity(
    var dayPlanId: Int,
    var dayPlanContentId: Int,
    var homeworkIdentifier: String,
    var type: String,
    var schoolSubjectId: Int
)
