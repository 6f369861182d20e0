/*
 * Image string and title are both required; @Keep protects them from shrinker renaming.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

@Keep
data class NullScreenDataEntity(
    val img: String,
    val title: String
)
