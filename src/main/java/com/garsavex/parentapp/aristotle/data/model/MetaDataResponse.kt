/*
 * Mutable holder of nullable day-plan, content and subject ids, a homework identifier and a type.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class MetaDataResponse(
    var dayPlanId: Int?,
    var dayPlanContentId: Int?,
    var homeworkIdentifier: String?,
    var type: String?,
    var schoolSubjectId:Int?
)
