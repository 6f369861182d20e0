/*
 * Declares the goals call. The POST sends no body, so only headers such as ApiClient's bearer
 * token go with it.
 */
package network

import com.garsavex.parentapp.goals.model.ViewPendingClassesModel
import retrofit2.Response
import retrofit2.http.POST

/**
 * The goals area's server calls.
 */
interface GoalsApi {

    @POST("api/v1/goals/student-login-code")
    suspend fun requestStudentLoginCode(): Response<ViewPendingClassesModel>
}
