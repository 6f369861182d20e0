/*
 * Holds an error's description, title and type, all of them non-null.
 */
package com.garsavex.parentapp.auth.domain.entity

data class FindNumberErrorEntity(
    val description: String,
    val title: String,
    val type: String
)
