/*
 * Holds a success flag with an optional message and action string.
 */
package com.garsavex.parentapp.tod.domain.entity

data class StoriesEntity(
    var success: Boolean,
    var msg: String?,
    var action: String?
)
