/*
 * Pairs a displayOptions string with its options, which default to an empty list when omitted.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OptionDetailsEntity(
    val displayOptions: String,
    val options: List<OptionEntity> = emptyList()
): Serializable
