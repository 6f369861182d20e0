/*
 * Declares the live-class calls in Retrofit's Call form. Each one posts a single model, which
 * ApiClient's Gson converter serializes to JSON, and parses the reply into its own response model.
 */
package network

import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassProgressStatusResponse
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassTaskCompleteRequest
import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassTaskCompleteResponse
import com.garsavex.parentapp.goals.model.liveclassmodel.ProgressData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The live-class video's server calls: how far it was watched, and the task's completion.
 */
interface LiveClassApi {

    /**
     * The body is the ProgressData model as Gson serializes it.
     */
    @POST("api/v1/liveclass/progress")
    fun saveProgress(@Body body: ProgressData): Call<LiveClassProgressStatusResponse>

    @POST("api/v1/liveclass/complete")
    fun completeTask(@Body body: LiveClassTaskCompleteRequest): Call<LiveClassTaskCompleteResponse>
}
