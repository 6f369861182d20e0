/*
 * Holds an icon, a title and a background image string, each nullable.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class NoDataEntity(
    val icon: String?,
    val title: String?,
    val bgImage: String?
)
