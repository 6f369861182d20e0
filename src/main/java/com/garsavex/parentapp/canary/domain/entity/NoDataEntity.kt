/*
 * Holds non-null type, title and message strings, each fixed once constructed.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class NoDataEntity(
    val type: String,
    val title: String,
    val message: String
)
