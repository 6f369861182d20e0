/*
 * Language pair whose code and name may each be null, unlike LanguageEntity.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class LanguageResponse(
    val code: String?,
    val name: String?
)
