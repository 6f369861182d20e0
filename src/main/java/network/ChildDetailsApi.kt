/*
 * Declares the child-details calls in Retrofit's Call form, so the caller chooses execute() or
 * enqueue(). With enqueue the reply arrives on the main thread, through the callback executor
 * ApiClient sets.
 */
package network

import com.garsavex.parentapp.childdetails.models.ChildDetailsRequestBody
import com.garsavex.parentapp.childdetails.models.ChildDetailsSubmitResponse
import com.garsavex.parentapp.childdetails.models.SchoolNameResponse
import com.garsavex.parentapp.model.LeadApiResponse
import com.garsavex.parentapp.model.response.LogoutResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The child-details area's server calls.
 */
interface ChildDetailsApi {

    @POST("api/v1/schools/search")
    fun searchSchools(@Body body: Map<String, String>): Call<SchoolNameResponse>

    @POST("api/v1/students/add")
    fun addStudents(@Body body: ChildDetailsRequestBody): Call<LeadApiResponse<ChildDetailsSubmitResponse>>

    /**
     * Sends no body; only the request headers go with it, including the bearer token ApiClient
     * adds.
     */
    @POST("api/v1/auth/logout")
    fun logout(): Call<LogoutResponse>
}
