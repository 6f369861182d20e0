/*
 * Carries one story's details plus nested, optional sections such as read-aloud, activities and
 * feedback.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

/**
 * Only storyId, title, total, attempted and progressTxt are non-nullable.
 */
@Keep
data class StoriesDataResponse(
    val storyId: Int,
    val title: String,
    val subTitle: String?,
    val total: Int,
    val attempted: Int,
    val progressTxt: String,
    val intro: IntroBtnText?,
    val readAloud: ReadAloud?,
    val activities: List<Activities>?,
    val cookies: Cookies?,
    val feedback: FeedbackResponse?,
    val lastAttempted: LastAttemptedBanner?
)
