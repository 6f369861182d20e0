/*
 * Holds an optional icon URL and an optional subtitle.
 */
package com.garsavex.parentapp.home.domain.entity

data class NoContentEntity(
    val iconUrl: String?,
    val subTitle: String?
)
