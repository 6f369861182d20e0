/*
 * Holds two mutable colour strings, background and title, for a submitted question.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTSubmitQuestionColorsEntity(
    var bg: String,
    var title: String
)
