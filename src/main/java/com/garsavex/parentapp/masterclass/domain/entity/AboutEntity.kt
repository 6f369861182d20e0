/*
 * Holds a required title and URL; neither can be null.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class AboutEntity(
    val title: String,
    val url: String
)
