/*
 * Holds an optional title and text; either may be null.
 */
package com.garsavex.parentapp.home.domain.entity

data class InfoEntity(
    val text: String?,
    val title: String?
)
