/*
 * Immutable holder for one titled course section and its rewards.
 */
package com.garsavex.parentapp.masterclass.domain.entity.aboutcourse

import androidx.annotation.Keep

@Keep
data class About(
    val description: String,
    val rewards: List<Reward>,
    val title: String
)
