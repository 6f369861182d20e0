/*
 * Pairs a list of image entries with a no-data entity.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep

data class FetchImageListEntity(val data: List<ImageListEntity>, val noData: NoDataEntity)
