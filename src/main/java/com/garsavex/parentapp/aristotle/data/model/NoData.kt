/*
 * Holds three nullable strings: an icon, a title and a subtitle.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class NoData(
    val icon: String?,
    val title: String?,
    val subTitle: String?
)
