/*
 * A mutable pair of a numeric said value and an action string, kept together as one value.
 */
package com.garsavex.parentapp.tod.ui.uimodel

data class StudentSeenStoryBody(
    var said: Int,
    var action: String
)
