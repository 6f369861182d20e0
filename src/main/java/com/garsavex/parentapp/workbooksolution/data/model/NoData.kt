/*
 * Holds three nullable strings: an icon, a title and a background image.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class NoData(
    val icon: String?,
    val title: String?,
    val bgImage: String?,
)
