package com.garsavex.parentapp.dashboard.data

import com.garsavex.parentapp.dashboard.data.model.DashboardCardInfoResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The dashboard's server calls: a student's card info, with the parent's download access.
 */
interface DashboardApi {
    @POST("api/v1/parent/dashboard/card-info")
    suspend fun cardInfo(@Body body: Map<String, Int>): Response<DashboardCardInfoResponseModel>
}
