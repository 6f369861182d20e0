/*
 * Holds a named place. Latitude and longitude default to 0.0 when omitted, but both still accept
 * null.
 */
package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity

data class LocationEntity(
    val name: String?,
    val latitude: Double? = 0.0,
    val longitude: Double? = 0.0
) : BaseEntity
