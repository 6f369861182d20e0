/*
 * Wraps a single ContentUpdationData, which may be null.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentUpdationEntity(
    val data: ContentUpdationData?
)
