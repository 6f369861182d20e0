/*
 * Bundles a list of classes, a display flag and an optional lookup error.
 */
package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity

data class ClassRespEntity(
    val classes: List<ClassEntity>,
    val showList: Boolean,
    val error: FindNumberErrorEntity?
) : BaseEntity
