/*
 * Holds a nullable list of name-only locations plus a nullable showList flag.
 */
package com.garsavex.parentapp.auth.data.model

data class LocationResponseModel(
    val locations: List<Location>?,
    val showList: Boolean?
) {
    data class Location(
        val name: String?
    )
}
