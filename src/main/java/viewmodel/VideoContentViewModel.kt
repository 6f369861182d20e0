/*
 * Sends a video's content record and its watch progress to the server, and turns the progress
 * answer into the XP result the player observes. initSession stores the student id and headers
 * that request() and both calls read at send time. Both calls merge the caller's body with
 * contentId and saId. Both run on Dispatchers.IO in viewModelScope, so they are cancelled when the
 * ViewModel is cleared. createContent only logs failures, while updateContentProgress posts
 * noInternet, success or error to contentUpdateResult; videoContentModule gives the ViewModel its
 * Retrofit VideoContentApi.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.canary.domain.entity.ContentUpdateResponseEntity
import com.garsavex.parentapp.canary.domain.entity.VideoRequestBody
import com.garsavex.parentapp.canary.domain.model.CreateContentBody
import com.garsavex.parentapp.canary.domain.repo.ContentUpdateResponseModel
import com.garsavex.parentapp.model.LeadApiResponse
import com.google.gson.Gson
import com.google.gson.JsonObject
import jr.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiClient
import network.NetworkUtils
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import resource.Resource
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import java.io.IOException

/**
 * The video players' server calls: creating a content record for a video and reporting how far
 * it was watched. Each call carries the student (saId) and the session headers of initSession;
 * the XP the server awards for a progress update is posted to contentUpdateResult.
 */
class VideoContentViewModel(private val api: VideoContentApi) : ViewModel() {

    /**
     * Stays 0 with empty headers until initSession runs, so a call made earlier goes out with saId
     * 0 and no session headers.
     */
    private var saId = 0
    private var headers: Map<String, String> = emptyMap()

    private val _contentUpdateResult = MutableLiveData<Resource<ContentUpdateResponseEntity>?>()
    val contentUpdateResult: LiveData<Resource<ContentUpdateResponseEntity>?> = _contentUpdateResult

    /**
     * A null map is stored as empty, so later calls still go out, just without session headers.
     */
    fun initSession(saId: Int, headers: Map<String, String>?) {
        this.saId = saId
        this.headers = headers.orEmpty()
    }

    fun createContent(contentId: String, body: CreateContentBody) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = api.createContent(headers, request(contentId, body))
                // A failure only reaches the log, for example "content abc not created: 404";
                // nothing is posted to contentUpdateResult.
                if (!response.isSuccessful) AppLogger.logError("content $contentId not created: ${response.code()}")
            } catch (e: IOException) {
                AppLogger.log(e)
            }
        }
    }

    fun updateContentProgress(contentId: String, body: VideoRequestBody) {
        // The offline answer is set through value on the caller's thread, which LiveData allows
        // only on the main thread, and no request is made.
        if (!NetworkUtils.isNetworkAvailable(ParentsApplication.getSafeContext())) {
            _contentUpdateResult.value = Resource.noInternet()
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                val response = api.updateProgress(headers, request(contentId, body))
                val data = response.body()?.data
                // A 2xx answer without data counts as an error. A missing xps becomes 0 and
                // missing popup text becomes empty. The popup shows only when showXpPopup is
                // exactly true.
                if (response.isSuccessful && data != null) {
                    Resource.success(
                        ContentUpdateResponseEntity(data.xps ?: 0, data.xpPopupText.orEmpty(), data.showXpPopup == true)
                    )
                } else {
                    Resource.error(null, "progress not saved: ${response.code()}")
                }
            } catch (e: IOException) {
                // Only an IOException becomes an error result here, with its message, or an empty
                // string, as the text.
                AppLogger.log(e)
                Resource.error(null, e.message.orEmpty())
            }
            // postValue is needed because this runs on an IO thread; values posted before the main
            // thread delivers them collapse to the latest one.
            _contentUpdateResult.postValue(result)
        }
    }

    /** The name the YouTube player reports by: the same call. */
    fun updateContent(contentId: String, body: VideoRequestBody) = updateContentProgress(contentId, body)

    /**
     * body must serialize to a JSON object or asJsonObject throws; a contentId or saId field
     * already in body is replaced by these values.
     */
    private fun request(contentId: String, body: Any): JsonObject =
        Gson().toJsonTree(body).asJsonObject.apply {
            addProperty("contentId", contentId)
            addProperty("saId", saId)
        }
}

/** The content endpoints: the body names the content and the student beside the call's fields. */
interface VideoContentApi {
    @POST("api/v1/content/create")
    suspend fun createContent(@HeaderMap headers: Map<String, String>, @Body body: JsonObject): Response<LeadApiResponse<Any?>>

    @POST("api/v1/content/progress")
    suspend fun updateProgress(
        @HeaderMap headers: Map<String, String>,
        @Body body: JsonObject
    ): Response<LeadApiResponse<ContentUpdateResponseModel?>>
}

/**
 * Koin runs this lambda for each ViewModel it creates, so each instance gets the VideoContentApi
 * that ApiClient.create returns then.
 */
val videoContentModule = module {
    viewModel { VideoContentViewModel(ApiClient.create(VideoContentApi::class.java)) }
}
