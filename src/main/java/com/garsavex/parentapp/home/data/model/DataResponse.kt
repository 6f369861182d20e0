/*
 * Groups the feeds, sharing options, no-content data and total count, all of them nullable.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class DataResponse(
    val feeds: List<FeedsResponse>?,
    val sharingOptions: List<SharingOptionsResponse>?,
    val noContent: NoContent?,
    val totalCount: Int?
)
