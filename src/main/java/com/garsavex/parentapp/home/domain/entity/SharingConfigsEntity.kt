/*
 * Holds a sharing code string paired with its url as a BaseEntity.
 */
package com.garsavex.parentapp.home.domain.entity

import base.BaseEntity

import androidx.annotation.Keep

@Keep
data class SharingConfigsEntity(
    val code: String,
    val url: String
) : BaseEntity
