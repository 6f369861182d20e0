/*
 * Nullable school id and name, typed as the imported entity marker.
 */
package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity as EntityMarker

data class SchoolEntity(
    val id: Int?,
    val name: String?
): EntityMarker
