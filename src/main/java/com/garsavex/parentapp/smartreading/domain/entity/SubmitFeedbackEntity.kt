/*
 * Carries feedback text together with its storyId and a type string.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
data class SubmitFeedbackEntity(
    val storyId: Int,
    val feedback: String,
    val type: String
)
