/*
 * Holds banner data for an activity; every field, including activityId, may be null.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class LastAttemptedBanner(
    val activityId: Int?,
    val iconUrl: String?,
    val bgColor: String?,
    val title: String?,
    val cta: String?
)
