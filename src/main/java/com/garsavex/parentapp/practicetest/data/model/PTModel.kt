/*
 * One practice-test entry; every field is nullable with a 0, empty-string or null default; @Keep
 * protects it from shrinking.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTModel(
    val sequence: Int?=0,
    val topic: String? = "",
    val duration: Int? = 0,
    val questionAttempted: Int? = 0,
    val questionCount: Int? = 0,
    val quizId: Int? = 0,
    val state: String? = "",
    val title: String? = "",
    val dayName: String? = "",
    val xpCount: Int? = 0,
    val quizProgress:PTQuizProgressModel?=null
)
