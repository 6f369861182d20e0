/*
 * Carries activity details in mutable, nullable fields that can be set after construction.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class UpdateActivityData(
    var contentType: String?,
    var activityType: String?,
    var subjectName: String?,
    var shellName: String?,
    var shellNumber: Int?,
)
