package network

import com.garsavex.parentapp.childdetails.models.SchoolNameResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The child-details area's server calls.
 */
interface ChildDetailsApi {

    @POST("api/v1/schools/search")
    fun searchSchools(@Body body: Map<String, String>): Call<SchoolNameResponse>
}
