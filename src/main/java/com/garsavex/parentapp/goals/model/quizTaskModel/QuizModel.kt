package com.garsavex.parentapp.goals.model.quizTaskModel

import com.garsavex.parentapp.goals.model.Goal
import kotlinx.parcelize.Parcelize

/** A quiz task from the goals API; the quiz screens carry it under "quiz_model". */
@Parcelize
data class QuizModel(
    val quizId: Int = 0,
    val name: String? = null,
    val subjectName: String? = null,
    val unit: String? = null,
    val topic: String? = null,
    val publishedAt: String? = null,
    val completedAt: String? = null,
    val sequence: Int = 0,
    val totalQuestions: Int = 0
) : Goal
