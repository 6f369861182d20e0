package network

import com.garsavex.parentapp.notice.model.NoticeResponse
import com.garsavex.parentapp.unitprogress.model.UnitProgressionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The notices and unit plan screens' server calls: one student's (said) items for one academic year
 * (acadyearid).
 */
interface NoticesApi {
    @POST("api/v1/student/notices")
    fun notices(@Body body: Map<String, Int>): Call<NoticeResponse>

    @POST("api/v1/student/unit-plan")
    fun unitPlan(@Body body: Map<String, Int>): Call<UnitProgressionResponse>
}
