/*
 * Pairs a nullable title with a url, and @Keep stops code shrinking from removing the class.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class AboutResponse(
    val title: String?,
    val url: String?
)
