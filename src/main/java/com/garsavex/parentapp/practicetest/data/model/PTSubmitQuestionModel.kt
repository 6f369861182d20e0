/*
 * Wraps an answer-submission response; only success is non-null, while message, result data and
 * cookies may be absent.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.base.data.model.CookiesModel

@Keep
data class PTSubmitQuestionModel(
    val success: Boolean,
    val msg: String?,
    val data: PTSubmitQuestionDataModel?,
    val cookies: CookiesModel?
)
