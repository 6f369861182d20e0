/*
 * Holds a single url string in a one-field data class.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

data class LiveClassRequest(
    val url: String
)
