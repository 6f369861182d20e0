/*
 * Holds a URL list with defaulted platform, position, referrer and type values, plus an optional
 * nested OthersUrlModel.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep

@Keep
data class H5pArticulateUrlModel(
    val url: List<String>,
    val platform: String = "android",
    val position: Int = 0,
    val referrer: String ="sa",
    val type: String = "spb",
    val others: OthersUrlModel? = null,
)
