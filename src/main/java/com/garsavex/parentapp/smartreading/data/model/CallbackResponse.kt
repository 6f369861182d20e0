/*
 * Carries an optional type and feedback text, both nullable and read-only, kept intact by @Keep.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class CallbackResponse(
    val type: String?,
    val feedback: String?
)
