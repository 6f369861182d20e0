/*
 * Fetches a quiz result by saId and quizId through QuizApi and hands it to the ResultCallbacks
 * given at construction.
 */
package presenter

import com.garsavex.parentapp.homequiz.QuizApi
import com.garsavex.parentapp.homequiz.ui.ResultCallbacks
import com.garsavex.parentapp.model.QuizData.ResultModel.QuizResultModel
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.SharedPreferenceManager

/**
 * Fetches a finished quiz's score; a refused or failed call reports an error.
 */
class QuizResultPresenter(private val callbacks: ResultCallbacks) {

    fun fetchQuizResult(version: String, saId: Int, quizId: Int, prefs: SharedPreferenceManager?) {
        // The prefs argument takes no part in the request.
        ApiClient.create(QuizApi::class.java).quizResult(mapOf("saId" to saId, "quizId" to quizId), version)
            .enqueue(object : Callback<QuizResultModel> {
                override fun onResponse(call: Call<QuizResultModel>, response: Response<QuizResultModel>) {
                    // A success passes the body on even when it is null; a refused status passes
                    // the HTTP status message.
                    if (response.isSuccessful) callbacks.onResult(response.body())
                    else callbacks.onError(response.message())
                }

                override fun onFailure(call: Call<QuizResultModel>, t: Throwable) {
                    // A network failure passes the throwable's message, or an empty string when it
                    // has none.
                    callbacks.onError(t.message ?: "")
                }
            })
    }
}
