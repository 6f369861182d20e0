/*
 * Declares the home quiz endpoints for Retrofit; each returns a Call that the caller must enqueue
 * or execute. Every call except question sends the app version in an App-Version header. Every
 * call except submitQuestion takes its ids as a map of ints, which becomes the JSON body.
 */
package com.garsavex.parentapp.homequiz

import com.garsavex.parentapp.homequiz.model.QuizQuestion
import com.garsavex.parentapp.homequiz.model.cookie.QuizCookieModel
import com.garsavex.parentapp.homequiz.model.questionsubmit.QuestionSubmitResponseModel
import com.garsavex.parentapp.model.QuizData.QuizSubjects
import com.garsavex.parentapp.model.QuizData.QuizSummaryModel
import com.garsavex.parentapp.model.QuizData.ResultModel.QuizResultModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The home quiz calls.
 */
interface QuizApi {

    /**
     * Each map entry becomes one JSON field of the body.
     */
    @POST("api/v1/quiz/result")
    fun quizResult(@Body body: Map<String, Int>, @Header("App-Version") version: String): Call<QuizResultModel>

    @POST("api/v1/quiz/subjects")
    fun quizSubjects(@Body body: Map<String, Int>, @Header("App-Version") version: String): Call<QuizSubjects>

    @POST("api/v1/quiz/summary")
    fun quizSummary(@Body body: Map<String, Int>, @Header("App-Version") version: String): Call<QuizSummaryModel>

    /** questionId 0 asks for the question the student is at. */
    @POST("api/v1/quiz/question")
    fun question(@Body body: Map<String, Int>): Call<QuizQuestion>

    /**
     * The body is a prebuilt RequestBody, so the caller sets its content and media type instead of
     * a converter.
     */
    @POST("api/v1/quiz/question/submit")
    fun submitQuestion(@Body body: RequestBody, @Header("App-Version") version: String): Call<QuestionSubmitResponseModel>

    @POST("api/v1/quiz/cookies")
    fun quizCookies(@Body body: Map<String, Int>, @Header("App-Version") version: String): Call<QuizCookieModel>
}
