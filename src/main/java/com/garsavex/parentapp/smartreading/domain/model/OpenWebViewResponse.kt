/*
 * Pairs a success flag with a nullable msg and a nullable VerifyBase64 payload.
 */
package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

@Keep
data class OpenWebViewResponse(
    val success: Boolean,
    val msg: String?,
    val data: VerifyBase64?
)
