/*
 * Question built from parts and option details; parts default to empty and optionDetails may be
 * null.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionEntity(
    val optionDetails: OptionDetailsEntity?,
    val parts: List<PartEntity> = emptyList()
): Serializable
