/*
 * Pairs one data entity with a no-data entity.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep

data class HomeWorkListEntity(val data: DataEntity, val noData: NoDataEntity)
