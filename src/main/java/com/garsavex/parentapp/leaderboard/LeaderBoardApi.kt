/*
 * Declares the leaderboard endpoints for Retrofit. cardData and uploadProfilePic return Calls that
 * the caller runs. ranks and journey are suspend calls that return the raw Response, so callers
 * must check its success and body themselves.
 */
package com.garsavex.parentapp.leaderboard

import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity
import com.garsavex.parentapp.leaderboard.model.MyJourneyModel
import com.garsavex.parentapp.leaderboard.model.StudentRankListRequest
import com.garsavex.parentapp.leaderboard.model.StudentRankModel
import com.garsavex.parentapp.model.LeadApiResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The leaderboard's server calls: a student's card, the rank lists, the journey through the levels
 * and the profile-picture upload (which answers with the picture's new address).
 */
interface LeaderBoardApi {
    @POST("api/v1/parent/leaderboard/card-data")
    fun cardData(@Body body: Map<String, Int>): Call<LeadApiResponse<CardDataEntity>>

    /**
     * Sent as multipart: version and studentId are text parts, and the caller supplies the file
     * part already named.
     */
    @Multipart
    @POST("api/v1/parent/leaderboard/profile-pic")
    fun uploadProfilePic(
        @Part("version") version: RequestBody,
        @Part("studentId") studentId: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<LeadApiResponse<String>>

    /**
     * The request object is serialized whole as the JSON body.
     */
    @POST("api/v1/parent/leaderboard/ranks")
    suspend fun ranks(@Body request: StudentRankListRequest): Response<StudentRankModel>

    @POST("api/v1/parent/leaderboard/journey")
    suspend fun journey(@Body body: Map<String, Int>): Response<LeadApiResponse<MyJourneyModel>>
}
