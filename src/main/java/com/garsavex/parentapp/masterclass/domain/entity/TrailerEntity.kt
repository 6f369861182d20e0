/*
 * Trailer with non-null id, time and url; languages may be null as well as empty.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class TrailerEntity(
    val id: String,
    val contentType: String,
    val time: Long,
    val url: String,
    val languages: List<LanguageEntity>?
)
