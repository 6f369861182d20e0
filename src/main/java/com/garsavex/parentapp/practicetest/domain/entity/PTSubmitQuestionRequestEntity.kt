/*
 * Wraps the submission data under nameValuePairs, which stays null until assigned.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTSubmitQuestionRequestEntity(
    var nameValuePairs: PTSubmitQuestionRequestDataEntity? = null
)
