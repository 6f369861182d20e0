/*
 * Immutable reward entry with display text, image and redirect URLs, a lock flag, a code and an XP
 * value.
 */
package com.garsavex.parentapp.masterclass.domain.entity.aboutcourse

import androidx.annotation.Keep

@Keep
data class Reward(
    val description: String,
    val imageUrl: String,
    val isLocked: Boolean,
    val redirectUrl: String,
    val title: String,
    val code: String,
    val xps: Int
)
