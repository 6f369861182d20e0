/*
 * Bundles a list of locations, a display flag and an optional lookup error.
 */
package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity

data class LocationRespEntity(
    val locations: List<LocationEntity>,
    val showList: Boolean,
    val error: FindNumberErrorEntity?
) : BaseEntity
