/*
 * Groups optional feeds, sharing options and no-content data with an integer total count.
 */
package com.garsavex.parentapp.home.domain.entity

import base.BaseEntity as DataModel

import androidx.annotation.Keep

@Keep
data class DataEntity(
    val feeds: List<FeedsEntity>?,
    val sharingOptions: List<SharingOptionsEntity>?,
    val noContent: NoContent?,
    val totalCount: Int
) : DataModel
