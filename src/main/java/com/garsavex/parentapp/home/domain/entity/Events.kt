/*
 * Holds an event's title, subtitle and share text, and @Keep stops code shrinkers from removing or
 * renaming it.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class  Events(
    val title: String,
    val subTitle: String,
    val sharingText: String
)
