package viewmodel

import com.garsavex.parentapp.base.data.model.ResourceModel
import com.garsavex.parentapp.model.LeadApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * The server call that gives a learning resource by id: its type, file address and the signed
 * cookies that open the file.
 */
interface ResourceApi {
    @POST("api/v1/parent/resources/get")
    suspend fun getResource(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, Int>
    ): Response<LeadApiResponse<ResourceModel?>>
}
