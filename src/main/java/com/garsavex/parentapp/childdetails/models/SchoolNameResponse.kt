/*
 * Wraps a school list reply with a success flag and message.
 */
package com.garsavex.parentapp.childdetails.models

data class SchoolNameResponse(
    val success: Boolean,
    val msg: String?,
    val data: List<SchoolNameData>?
)
