package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity as EntityMarker

/**
 * Has the same shape as the school response, but carries students instead of schools.
 */
data class StudentRespEntity(
    val students: List<StudentEntity>,
    val showList: Boolean,
    val error: FindNumberErrorEntity?
): EntityMarker
