package com.garsavex.parentapp.homequiz

import com.garsavex.parentapp.model.QuizData.ResultModel.QuizResultModel
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The home quiz calls.
 */
interface QuizApi {

    @POST("api/v1/quiz/result")
    fun quizResult(@Body body: Map<String, Int>, @Header("App-Version") version: String): Call<QuizResultModel>
}
