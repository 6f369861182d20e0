/*
 * Groups a programme name, its sharing configs list and optional share text.
 */
package com.garsavex.parentapp.home.domain.entity

import base.BaseEntity

import androidx.annotation.Keep

@Keep
data class SharingOptionsEntity(
    val programmeName: String,
    val sharingConfigs: List<SharingConfigsEntity>,
    val shareTxt: String?
): BaseEntity
