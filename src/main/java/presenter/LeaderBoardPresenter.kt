/*
 * Calls the leaderboard API and routes the results to an attached LeaderBoardView. Both calls
 * share reply, which unwraps the response envelope and shows one generic error on every failed
 * path.
 */
package presenter

import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.domain.entity.CardDataEntity
import com.garsavex.parentapp.leaderboard.LeaderBoardApi
import com.garsavex.parentapp.model.LeadApiResponse
import network.ApiClient
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import views.LeaderBoardView
import java.io.File

/**
 * Fetches a student's leaderboard card and uploads a new profile picture. A refused or failed call
 * shows the "something went wrong" message.
 */
class LeaderBoardPresenter {

    /**
     * Null until attachView; results that arrive before then are dropped.
     */
    private var view: LeaderBoardView? = null

    fun attachView(view: LeaderBoardView) {
        this.view = view
    }

    fun fetchCardData(saId: Int) {
        ApiClient.create(LeaderBoardApi::class.java).cardData(mapOf("saId" to saId))
            .enqueue(reply<CardDataEntity> { view?.onCardDataLoaded(it) })
    }

    fun uploadProfilePic(appVersion: String, studentId: String, file: File) {
        val text = MediaType.get("text/plain")
        // The picture goes as the "file" part under its own file name, while the version and the
        // student id go as plain-text parts.
        val picture = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.get("image/*"), file))
        ApiClient.create(LeaderBoardApi::class.java)
            .uploadProfilePic(RequestBody.create(text, appVersion), RequestBody.create(text, studentId), picture)
            .enqueue(reply<String> { view?.onProfilePicUpdated(it, studentId) })
    }

    private fun <T> reply(onData: (T) -> Unit) = object : Callback<LeadApiResponse<T>> {
        override fun onResponse(call: Call<LeadApiResponse<T>>, response: Response<LeadApiResponse<T>>) {
            // Data is used only when the body exists, its success flag is set and its data is
            // non-null. Any other case shows the error.
            val data = response.body()?.takeIf { it.success }?.data
            if (data != null) onData(data) else view?.showErrorMessage(R.string.something_went_wrong)
        }

        override fun onFailure(call: Call<LeadApiResponse<T>>, t: Throwable) {
            view?.showErrorMessage(R.string.something_went_wrong)
        }
    }
}
