/*
 * Holds one class record with a nullable id and name, as a BaseEntity.
 */
package com.garsavex.parentapp.auth.domain.entity

import base.BaseEntity

data class ClassEntity(
    val id: Int?,
    val name: String?
) : BaseEntity
