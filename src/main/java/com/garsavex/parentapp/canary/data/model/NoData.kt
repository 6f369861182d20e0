/*
 * Holds three optional strings: a type, a title and a message.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class NoData(
    val type: String?,
    val title: String?,
    val message: String?
)
