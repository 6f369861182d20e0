/*
 * Immutable code and name pair for a language; neither field may be null.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class LanguageEntity(
    val code: String,
    val name: String
)
