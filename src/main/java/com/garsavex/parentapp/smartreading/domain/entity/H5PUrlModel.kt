/*
 * Value holder that pairs a list of URLs with position, type, a last-question flag and an optional
 * actor.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
data class H5PUrlModel(
    val url: List<String>,
    val platform: String,
    val position:Int,
    val referrer: String,
    val type: String,
    val isLastQuestion: Boolean,
    val actor: Actor?
)
