/*
 * Immutable question record whose results may be null and whose options default to an empty list.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

/**
 * Only id and options have defaults, so every other property must be passed.
 */
@Keep
data class PTQuestionDataEntity(val id: Int = 0, val question: String, val questionState: Int,val questionImage: String,
                                val questionContent: String,val isSingleChoice: Boolean,val results: PTQuestionResultEntity?,
                                val options: List<PTOptionEntity> = emptyList(),
                                val isFinish: Boolean)
