/*
 * Groups a title, description, section list and certificate URL with optional about, rewards and
 * cookie values.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

/**
 * The sections list is non-nullable, so it cannot be null.
 */
@Keep
data class DataEntity(
    val title: String,
    val description: String,
    val about: AboutEntity?,
    val rewards: RewardsEntity?,
    val sections: List<SectionsEntity>,
    val certificateUrl: String,
    val cookies: CookiesEntity?
)
