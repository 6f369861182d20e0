/*
 * Groups one story's counts and progress text with optional intro, read-aloud, activities and
 * feedback, plus required cookies and banner data.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization fails unless each non-null nested value is serializable.
 */
@Keep
data class StoriesDataEntity(
    val storyId: Int,
    val title: String,
    val subTitle: String?,
    val total: Int,
    val attempted: Int,
    val progressTxt: String,
    val intro: IntroBtnTextEntity?,
    val readAloud: ReadAloudEntity?,
    val activities: List<ActivitiesEntity>?,
    val cookies: Cookies,
    val feedback: FeedbackEntity?,
    val lastAttempted: LastAttemptedBannerEntity
):Serializable
