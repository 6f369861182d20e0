package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity as EntityMarker

/**
 * A student found by the registered-number search; mirrors StudentResponseModel.Student.
 */
data class StudentEntity(
    val id: Int?,
    val name: String?
) : EntityMarker
