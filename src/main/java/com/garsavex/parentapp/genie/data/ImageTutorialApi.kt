package com.garsavex.parentapp.genie.data

import com.garsavex.parentapp.genie.data.model.ImageTutorialResponse
import com.garsavex.parentapp.model.LeadApiResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server calls of the image tutorials: the tutorial of a screen in a language (with where
 * the parent last left it), and the record of where a session ended.
 */
interface ImageTutorialApi {

    @POST("api/v1/tutorials/image")
    suspend fun imageTutorial(@Body body: Map<String, String>): Response<LeadApiResponse<ImageTutorialResponse?>>

    @POST("api/v1/tutorials/image/session")
    fun saveSession(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<LeadApiResponse<Any?>>
}
