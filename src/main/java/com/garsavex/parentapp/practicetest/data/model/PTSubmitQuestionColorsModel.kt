/*
 * Background and title color strings, both mutable and nullable.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTSubmitQuestionColorsModel(
    var bg: String?,
    var title: String?
)
