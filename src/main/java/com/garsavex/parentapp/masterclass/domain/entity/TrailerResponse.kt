/*
 * Every field may be null, including time, unlike the matching fields in TrailerEntity.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class TrailerResponse(
    val id: String?,
    val contentType: String?,
    val time: Long?,
    val url: String?,
    val languages: List<LanguageResponse>?
)
