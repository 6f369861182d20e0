package jr

import com.garsavex.parentapp.model.LeadApiResponse
import com.google.gson.JsonArray
import retrofit2.Call
import retrofit2.http.GET

/**
 * The server call the app-data sync makes: the parent's students, one per academic year.
 */
interface AppDataApi {
    @GET("api/v1/parent/students")
    fun students(): Call<LeadApiResponse<JsonArray?>>
}
