/*
 * Pairs a key string with a message string; ErrorListItem holds a list of these.
 */
package com.garsavex.parentapp.childdetails.models

data class Error(
    val key: String,
    val msg: String
)
