/*
 * Correct, incorrect and total answer counts, each of which may be null.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTQuestionResultModel(
    val correct : Int?,
    val incorrect : Int?,
    val total :Int?
)
