/*
 * Result carrying a success flag, a code, an integer seq and a message.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class WebViewEntity(
    val success: Boolean,
    val code: String,
    val seq: Int,
    val msg: String
)
