/*
 * Progress record for one quiz: its dates, question count, and correct and wrong answers.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson maps the snake_case JSON keys onto these camelCase fields through SerializedName;
 * totalQuestions arrives as a string while correct and wrong are integers.
 */
@Keep
data class PTQuizProgressModel(
    val id:Int?,
    @SerializedName("published_at")
    val publishedAt:String?,
    @SerializedName("complete_by")
    val completeBy:String?,
    @SerializedName("total_questions")
    val totalQuestions:String?,
    val correct:Int?,
    val wrong:Int?,
    @SerializedName("started_at")
    val startedAt:String?,
    @SerializedName("completed_at")
    val completedAt:String?
)
