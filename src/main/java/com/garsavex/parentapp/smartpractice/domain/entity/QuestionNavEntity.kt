/*
 * Serializable navigation entry for one question, holding its id, sequence, colors and whether it
 * is current.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class QuestionNavEntity(
    val bgColor: String,
    val isCurrent: Boolean,
    val questionId: Int,
    val sequence: Int,
    val textColor: String,
) : Serializable
