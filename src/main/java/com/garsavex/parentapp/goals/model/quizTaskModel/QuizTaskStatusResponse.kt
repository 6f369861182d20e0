/*
 * Holds a quiz task status reply: success flag, message and title.
 */
package com.garsavex.parentapp.goals.model.quizTaskModel

data class QuizTaskStatusResponse(
    val success: Boolean,
    val msg: String,
    val title: String
)
