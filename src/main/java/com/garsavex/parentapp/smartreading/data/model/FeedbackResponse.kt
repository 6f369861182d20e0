/*
 * Holds a feedback entry; outerOptions may be null and may also contain null items.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class FeedbackResponse(
    val _id: String?,
    val feature: String?,
    val type: String?,
    val feedbackType: String?,
    val title1: String?,
    val title2: String?,
    val isEnabled:Boolean?,
    val outerOptions: List<OptionResponse?>?,
)
