/*
 * Holds one practice-test question response: a success flag, optional message, question data and
 * cookies.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.base.data.model.CookiesModel

@Keep
data class PTQuestionModel(
    val success: Boolean,
    val msg: String?,
    val data: PTQuestionDataModel?,
    val cookies: CookiesModel?
)
