/*
 * Holds three nullable strings: an icon, a title and a description.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class NoContent(
    val icon: String?,
    val title: String?,
    val description: String?,
)
