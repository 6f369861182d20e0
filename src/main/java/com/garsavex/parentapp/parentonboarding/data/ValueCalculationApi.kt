/*
 * Retrofit interface for the value-calculation endpoints. Each call is a suspend POST that takes
 * caller-built headers and a free-form map body, and returns the raw Response. The caller must
 * check HTTP success and also a payload inside LeadApiResponse that may be null.
 * @JvmSuppressWildcards keeps the body's Java type as Map<String, Object>, because Retrofit
 * rejects parameter types that contain wildcards.
 */
package com.garsavex.parentapp.parentonboarding.data

import com.garsavex.parentapp.model.LeadApiResponse
import com.garsavex.parentapp.parentonboarding.data.model.UpdateVCResponseModel
import com.garsavex.parentapp.parentonboarding.data.model.VCResponseModel
import com.garsavex.parentapp.parentonboarding.entity.VCCompletionEntity
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The value-calculation calls: the student's scratch cards with their share page, a card's reveal,
 * and the parent's feedback status.
 */
interface ValueCalculationApi {
    /**
     * Loads the student's cards and share page in one VCResponseModel; the body's keys are
     * whatever the caller puts in the map.
     */
    @POST("api/v1/parent/onboarding/value-calculation")
    suspend fun fetchValueCalculation(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<LeadApiResponse<VCResponseModel?>>

    /**
     * Sent after a card is revealed; the answer, an UpdateVCResponseModel, may have null data.
     */
    @POST("api/v1/parent/onboarding/value-calculation/reveal")
    suspend fun updateContentState(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<LeadApiResponse<UpdateVCResponseModel?>>

    /**
     * Records the parent's feedback and returns the completion state as a VCCompletionEntity,
     * which may be null.
     */
    @POST("api/v1/parent/onboarding/value-calculation/feedback")
    suspend fun updateFeedbackStatus(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): Response<LeadApiResponse<VCCompletionEntity?>>
}
