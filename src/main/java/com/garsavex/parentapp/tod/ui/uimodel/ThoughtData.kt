/*
 * Wraps a list of Thoughts that is null when no list was supplied.
 */
package com.garsavex.parentapp.tod.ui.uimodel

data class ThoughtData(
    val thoughts: ArrayList<Thoughts>? = null
)
