/*
 * Holds a question position, last-question and completion flags, and optional doubt data.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep

@Keep
data class SpbUrlModel(
    val isLastQuestion: Boolean,
    val currentQuestion: Int,
    val isCompleted: Boolean,
    val askDoubt: AskDoubtUrlModel?
)
