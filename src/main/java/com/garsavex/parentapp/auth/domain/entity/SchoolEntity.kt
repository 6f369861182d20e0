package com.garsavex.parentapp.auth.domain.entity

import marker.EntityMarker

/**
 * Both fields are nullable; two entries with null id and name compare equal.
 */
data class SchoolEntity(
    val id: Int?,
    val name: String?
): EntityMarker
