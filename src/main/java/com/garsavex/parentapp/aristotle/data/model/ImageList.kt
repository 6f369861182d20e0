/*
 * Holds one image's URL, sequence, identifier and correction; all fields nullable.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class ImageList(
    val imageUrl: String?,
    val imageSequence: Int?,
    val imageIdentifier: String?,
    val correction: String?
)
