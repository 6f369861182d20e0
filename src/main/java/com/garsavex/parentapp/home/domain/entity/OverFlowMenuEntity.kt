/*
 * List item with a required title and a nullable cta string.
 */
package com.garsavex.parentapp.home.domain.entity

import adapter.ListItem

import androidx.annotation.Keep

@Keep
data class OverFlowMenuEntity(
    val title: String,
    val cta: String?
) : ListItem
