/*
 * Sends the parent's name, mobile number and student list in one request and reports the outcome
 * to the view. Both callbacks post to a main-thread handler, so the view is always called on the
 * main thread. Any response without a body, including one the server refused, is treated like a
 * failed request.
 */
package presenter

import android.os.Handler
import android.os.Looper
import com.garsavex.parentapp.childdetails.models.ChildDetailsRequestBody
import com.garsavex.parentapp.childdetails.models.ChildDetailsSubmitResponse
import com.garsavex.parentapp.childdetails.models.ChildModel
import com.garsavex.parentapp.model.LeadApiResponse
import contracts.ChildDetailsView
import jr.AppLogger
import network.ApiClient
import network.ChildDetailsApi
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.SharedPreferenceManager

/**
 * Adds the parent's students on the server: the answer (students created, or the per-field and
 * duplicate errors) reaches the view on the main thread; a request without an answer reports an
 * error.
 */
class ChildDetailsPresenter(
    private val view: ChildDetailsView,
    private val sharedPreferenceManager: SharedPreferenceManager
) {
    private val mainThread = Handler(Looper.getMainLooper())

    fun submit(childModels: ArrayList<ChildModel>) {
        // A missing user name is sent as an empty string; the mobile number is sent as stored.
        val body = ChildDetailsRequestBody(
            sharedPreferenceManager.userName.orEmpty(), sharedPreferenceManager.parentMobile, childModels
        )
        // The call is asynchronous, so submit returns at once and several submits can be in flight
        // together.
        ApiClient.create(ChildDetailsApi::class.java).addStudents(body).enqueue(
            object : Callback<LeadApiResponse<ChildDetailsSubmitResponse>> {
                override fun onResponse(
                    call: Call<LeadApiResponse<ChildDetailsSubmitResponse>>,
                    response: Response<LeadApiResponse<ChildDetailsSubmitResponse>>
                ) {
                    val answer = response.body()
                    mainThread.post { if (answer != null) view.onSubmitResponse(answer) else view.onError() }
                }

                override fun onFailure(call: Call<LeadApiResponse<ChildDetailsSubmitResponse>>, t: Throwable) {
                    // The failure is logged before the view hears of it.
                    AppLogger.log(t)
                    mainThread.post { view.onError() }
                }
            })
    }
}
