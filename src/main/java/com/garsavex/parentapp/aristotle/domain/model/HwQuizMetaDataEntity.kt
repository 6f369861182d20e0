/*
 * Mutable holder of three integer ids plus the homeworkIdentifier and type strings.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwQuizMetaDataEntity(
    var dayPlanId: Int,
    var dayPlanContentId: Int,
    var homeworkIdentifier: String,
    var type: String,
    var schoolSubjectId: Int,
)
