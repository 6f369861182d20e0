package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * totalQuestions is a String while correct and wrong are Int, so compare only after parsing.
 * Timestamps stay unparsed strings.
 */
@Keep
data class PTQuizProgressModel(
    val id:Int?,
    @c_2("published_at")
    val publishedAt:String?,
    @c_2("complete_by")
    val completeBy:String?,
    @c_2("total_questions")
    val totalQuestions:String?,
    val correct:Int?,
    val wrong:Int?,
    @c_2("started_at")
    val startedAt:String?,
    @c_2("completed_at")
    val completedAt:String?
)
