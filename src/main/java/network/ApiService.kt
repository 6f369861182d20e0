/*
 * Declares the parent-account calls as Retrofit suspend functions; each returns the raw Response,
 * so callers check its status and body themselves.
 */
package network

import com.garsavex.parentapp.model.LeadApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's server calls. Every call carries the parent's token (see ApiClient).
 */
interface ApiService {

    @POST("api/v1/parent/fcm-token")
    suspend fun saveFcmToken(@Body body: Map<String, String>): Response<LeadApiResponse<Any?>>

    /**
     * The body carries integer values only.
     */
    @POST("api/v1/parent/students/register")
    suspend fun registerStudent(@Body body: Map<String, Int>): Response<LeadApiResponse<Any?>>

    @POST("api/v1/parent/language")
    suspend fun updateLanguage(@Body body: Map<String, String>): Response<LeadApiResponse<Any?>>
}
