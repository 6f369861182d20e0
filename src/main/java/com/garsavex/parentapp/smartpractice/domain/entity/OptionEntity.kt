/*
 * Serializable record of one option, whose id may be null, with image, text and sequence.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OptionEntity(
    val optionId: Int?,
    val optionImage: String,
    val optionText: String,
    val sequence: Int,
) : Serializable
