/*
 * Groups default goals into three optional lists of live classes, quizzes and homework. Gson fills
 * liveClass from the JSON key liveclass and the other fields by their names.
 */
package com.garsavex.parentapp.goals.model

import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.goals.model.homeworkTaskModel.HomeworkModel
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassModel
import com.garsavex.parentapp.goals.model.quizTaskModel.QuizModel

data class DefaultGoalModel(
    @SerializedName("liveclass")
    val liveClass: List<LiveClassModel>?,
    val quiz: List<QuizModel>?,
    val homework: List<HomeworkModel>?
)
