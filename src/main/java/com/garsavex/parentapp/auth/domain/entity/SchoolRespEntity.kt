package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity as EntityMarker

/**
 * Pairs a school list with a showList flag and an optional lookup error.
 */
data class SchoolRespEntity(
    val schools: List<SchoolEntity>,
    val showList: Boolean,
    val error: FindNumberErrorEntity?
): EntityMarker
