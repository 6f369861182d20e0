/*
 * Pairs nullable question data with nullable cookies, so callers must handle either being absent.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

import com.garsavex.parentapp.base.domain.entity.CookiesEntity

@Keep
data class PTQuestionEntity(
    val data : PTQuestionDataEntity?,
    val cookies: CookiesEntity?
)
