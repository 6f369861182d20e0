/*
 * Wraps an optional DataEntity so it can be used wherever a FeedItem is expected.
 */
package com.garsavex.parentapp.home.domain.entity

import feed.FeedItem
import androidx.annotation.Keep

@Keep
data class FeedEntity(
    val data: DataEntity?
) : FeedItem
