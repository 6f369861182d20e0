/*
 * Ties a homework quiz to its day plan, content item, subject and type, with no field nullable.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwQuizMetaData(
    var dayPlanId: Int,
    var dayPlanContentId: Int,
    var homeworkIdentifier: String,
    var type: String,
    var schoolSubjectId: Int,
)
