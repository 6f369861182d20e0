/*
 * Result numbers for a finished test: the counts are strings and the earnings are integers.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTResultDataModel(
    var correct: String?,
    var incorrect: String?,
    var total: String?,
    var earnedXps: Int?,
    var earnedvalue: Int?
)
