/*
 * Holds an icon, title and subtitle string, any of which may be null.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class NoData(
    val icon: String?,
    val title: String?,
    val subTitle: String?
)
