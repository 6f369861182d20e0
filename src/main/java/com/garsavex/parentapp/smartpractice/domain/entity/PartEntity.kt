/*
 * Serializable record of one piece of a question's content: image URL, image HTML, sequence and
 * text.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PartEntity(
    val imageUrl: String,
    val imageHtml: String,
    val sequence: Int,
    val text: String
): Serializable
