/*
 * Holds a date string and its status; either may be null.
 */
package com.garsavex.parentapp.home.data.model

data class UpFrontDateModel (
    val date: String?,
    val status: String?
)
