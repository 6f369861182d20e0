/*
 * Holds three required strings: an icon, a title and a description.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class NoContent(
    val icon: String,
    val title: String,
    val description: String
)
