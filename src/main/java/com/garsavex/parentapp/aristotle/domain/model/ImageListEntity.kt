/*
 * Holds one image's URL, sequence number, identifier and correction text.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class ImageListEntity(
    val imageUrl: String,
    val imageSequence: Int,
    val imageIdentifier: String,
    val correction: String
)
