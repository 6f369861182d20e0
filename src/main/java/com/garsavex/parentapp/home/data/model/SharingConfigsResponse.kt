/*
 * Holds one sharing configuration entry: a non-null code string paired with a URL.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class SharingConfigsResponse(
    val code: String,
    val url: String
)
