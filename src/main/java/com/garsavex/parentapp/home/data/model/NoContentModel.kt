/*
 * Holds an optional icon URL and subtitle, either of which may be null.
 */
package com.garsavex.parentapp.home.data.model

data class NoContentModel (
    val iconUrl : String?,
    val subTitle : String?
)
