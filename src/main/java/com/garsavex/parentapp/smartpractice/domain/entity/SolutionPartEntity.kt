/*
 * One solution part with an image URL, image HTML, text and an integer sequence.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SolutionPartEntity(
    var imageUrl: String,
    var imageHtml: String,
    var sequence: Int,
    var text: String
)
