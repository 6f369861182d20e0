/*
 * Requests quiz cookies for one student and passes the result, or a message, to a
 * QuizSessionListener.
 */
package presenter

import com.garsavex.parentapp.homequiz.QuizApi
import com.garsavex.parentapp.homequiz.model.cookie.QuizCookieModel
import listener.QuizSessionListener
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.SharedPreferenceManager

/**
 * Fetches fresh signed cookies for a student's quiz media (they expire); a refused or failed call
 * reports its message.
 */
class CookieRepository(private val listener: QuizSessionListener) {

    fun fetchCookies(said: Int, version: String, prefs: SharedPreferenceManager?) {
        // The student id goes in a map body and the version as a separate argument; the call runs
        // asynchronously.
        ApiClient.create(QuizApi::class.java).quizCookies(mapOf("said" to said), version)
            .enqueue(object : Callback<QuizCookieModel> {
                override fun onResponse(call: Call<QuizCookieModel>, response: Response<QuizCookieModel>) {
                    // A successful response forwards its body, which may be null. Otherwise the
                    // HTTP status message is passed on.
                    if (response.isSuccessful) listener.onCookiesReceived(response.body())
                    else listener.onMessage(response.message())
                }

                override fun onFailure(call: Call<QuizCookieModel>, t: Throwable) {
                    // A failure without a message reports an empty string.
                    listener.onMessage(t.message ?: "")
                }
            })
    }
}
