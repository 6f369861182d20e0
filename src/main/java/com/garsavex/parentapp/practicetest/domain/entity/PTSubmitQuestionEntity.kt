/*
 * Pairs optional question-result data with optional cookies; callers must null-check both.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep
import com.garsavex.parentapp.base.domain.entity.CookiesEntity

@Keep
data class PTSubmitQuestionEntity(
    val data: PTSubmitQuestionDataEntity?,
    val cookies: CookiesEntity?
)
