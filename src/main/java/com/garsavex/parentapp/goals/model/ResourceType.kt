/*
 * Holds a label text whose selected state and width can change after creation.
 */
package com.garsavex.parentapp.goals.model

data class ResourceType(
    val text: String,
    var selected: Boolean,
    var width: Int
)
