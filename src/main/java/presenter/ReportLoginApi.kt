package presenter

import com.garsavex.parentapp.webView.model.WebViewModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The server call behind the report screen: a one-time login code (and its sequence number) for a
 * student's report page.
 */
interface ReportLoginApi {
    @POST("api/v1/parent/reports/login-code")
    suspend fun requestLoginCode(@Body body: Map<String, Int>): Response<WebViewModel>
}
