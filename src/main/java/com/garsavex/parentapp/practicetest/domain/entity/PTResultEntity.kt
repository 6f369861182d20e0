/*
 * Wraps optional result figures with a title and message; all three fields are reassignable.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTResultEntity(
    var results: PTResultDataEntity?,
    var title: String,
    var message: String
)
