/*
 * Holds one day plan with its quiz content list, empty by default, and a mutable expanded flag.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep

data class DaysEntity(
    val dayPlanId: Int,
    val usmId: Int,
    val title: String,
    var isExpanded:Boolean,
    val dayPlanContentList: List<QuizListEntity> = ArrayList()

)
