/*
 * Carries an icon, title and subtitle as one immutable value.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class NoDataEntity(
    val icon: String,
    val title: String,
    val subTitle: String
)
