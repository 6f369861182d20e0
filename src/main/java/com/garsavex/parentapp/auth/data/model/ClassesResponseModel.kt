/*
 * Holds a nullable list of id-and-name entries plus a nullable showList flag.
 */
package com.garsavex.parentapp.auth.data.model

data class ClassesResponseModel(
    val classes: List<Class>?,
    val showList: Boolean?
) {
    data class Class(
        val id: Int?,
        val name: String?
    )
}
