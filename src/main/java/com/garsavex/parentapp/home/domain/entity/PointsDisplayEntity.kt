/*
 * Pairs an optional color string with an optional integer text value.
 */
package com.garsavex.parentapp.home.domain.entity

data class PointsDisplayEntity(
    val color: String?,
    val text: Int?
)
