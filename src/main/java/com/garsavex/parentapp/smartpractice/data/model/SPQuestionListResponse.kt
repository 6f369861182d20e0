/*
 * Wraps a question list reply with a success flag, an optional message, the payload and a
 * null-screen model.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.base.data.model.NullScreenDataModel

@Keep
data class SPQuestionListResponse(
    val success: Boolean,
    val msg: String?,
    val data: SPQuestionListDataResponse?,
    val nullScreenData: NullScreenDataModel?
)
