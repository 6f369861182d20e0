/*
 * Holds a nullable school list and a nullable show-list flag, so either can be absent.
 */
package com.garsavex.parentapp.auth.data.model

data class SchoolResponseModel(
    val schools: List<School>?,
    val showList: Boolean?
) {
    data class School(
        val id: Int?,
        val name: String?
    )
}
