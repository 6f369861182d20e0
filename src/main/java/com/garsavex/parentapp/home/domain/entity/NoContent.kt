/*
 * List item pairing display text with an image URL.
 */
package com.garsavex.parentapp.home.domain.entity

import adapter.ListItem

import androidx.annotation.Keep

@Keep
data class NoContent(
    val text: String,
    val imageUrl: String
) : ListItem
