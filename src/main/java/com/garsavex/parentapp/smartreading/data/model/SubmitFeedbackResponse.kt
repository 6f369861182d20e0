/*
 * Pairs a required success flag with an optional message string.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class SubmitFeedbackResponse(
    val success: Boolean,
    val msg: String?
)
