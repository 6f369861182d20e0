/*
 * Fetches quiz questions and submits answers through QuizApi, turning every reply into calls on
 * the QuestionView given at construction. One callback factory, reply, decides between success, a
 * 401 and other errors for both calls.
 */
package presenter

import com.garsavex.parentapp.homequiz.QuizApi
import com.garsavex.parentapp.homequiz.model.QuizQuestion
import com.garsavex.parentapp.homequiz.model.questionsubmit.QuestionSubmitResponseModel
import com.garsavex.parentapp.homequiz.ui.QuestionView
import network.ApiClient
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import utils.SharedPreferenceManager

/**
 * Fetches a quiz question and submits answers for scoring. A refused token (401) asks the screen to
 * sign in again; any other failure is an error.
 */
class QuestionPresenter(private val view: QuestionView, private val prefs: SharedPreferenceManager?) {

    /**
     * A getter, so each request builds its QuizApi again through ApiClient.
     */
    private val api get() = ApiClient.create(QuizApi::class.java)

    fun fetchQuestion(questionId: Int, quizId: Int, saId: Int, subjectId: Int, token: String) {
        // The four ids travel together as one map.
        api.question(mapOf("questionId" to questionId, "quizId" to quizId, "saId" to saId, "subjectId" to subjectId))
            .enqueue(reply { view.onQuestionLoaded(it) })
    }

    /**
     * Sends with the version fixed at "4.0.1"; the token is not passed on.
     */
    fun submitAnswer(answer: JSONObject?, token: String) = submit(answer, "4.0.1")

    fun submitQuestion(answer: JSONObject?, version: String) = submit(answer, version)

    private fun submit(answer: JSONObject?, version: String) {
        // A null answer is sent as an empty JSON object, "{}", with the JSON media type.
        val body = RequestBody.create(MediaType.parse("application/json"), (answer ?: JSONObject()).toString())
        api.submitQuestion(body, version).enqueue(reply { view.onSubmitSuccess(it) })
    }

    /**
     * On success, onSuccess gets the body, which may be null. A 401 reports the status message and
     * then asks for login. Any other status reports the message and then the generic error.
     */
    private fun <T> reply(onSuccess: (T?) -> Unit) = object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            when {
                response.isSuccessful -> onSuccess(response.body())
                response.code() == 401 -> {
                    view.onError(response.message())
                    view.onLoginRequired()
                }
                else -> {
                    view.onError(response.message())
                    view.onGenericError()
                }
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // A transport failure is handled like a non-401 error, with an empty string when the
            // throwable has no message.
            view.onError(t.message ?: "")
            view.onGenericError()
        }
    }
}
