/*
 * One question part as image URL, image HTML, text and sequence, all nullable.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class PartResponse(
    val imageUrl: String?,
    val imageHtml: String?,
    val sequence: Int?,
    val text: String?
)
