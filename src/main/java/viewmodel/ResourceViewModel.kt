/*
 * fetch posts noInternet at once when there is no network, otherwise loading and then one final
 * state from the coroutine; toEntity turns the nullable server model into a ResourceEntity with
 * empty defaults.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.base.data.model.ResourceModel
import com.garsavex.parentapp.base.domain.entity.CookiesEntity
import com.garsavex.parentapp.base.domain.entity.ResourceEntity
import jr.AppLogger
import kotlinx.coroutines.launch
import network.ApiClient
import network.NetworkUtils
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import resource.Resource

/**
 * Fetches a learning resource by id for the resource screen and reports loading, the resource,
 * the server's error message, or no internet through [resource].
 */
class ResourceViewModel(private val api: ResourceApi) : ViewModel() {

    private val _resource = MutableLiveData<Resource<ResourceEntity>?>()
    val resource: LiveData<Resource<ResourceEntity>?> = _resource

    fun fetch(headers: HashMap<String, String>, resourceId: Int) {
        if (!NetworkUtils.isNetworkAvailable(ParentsApplication.getSafeContext())) {
            // Set synchronously through value, so fetch must be called on the main thread.
            _resource.value = Resource.noInternet()
            return
        }
        _resource.value = Resource.loading(null)
        // viewModelScope runs on the main dispatcher, so the assignments below use value on the
        // main thread while the suspend Retrofit call waits for the network.
        viewModelScope.launch {
            _resource.value = try {
                val response = api.getResource(headers, mapOf("resourceId" to resourceId))
                val model = response.body()?.data
                // A 2xx answer whose data is null also falls to the error branch; its errorBody is
                // null then, so errorMessage receives null.
                if (response.isSuccessful && model != null) {
                    Resource.success(model.toEntity())
                } else {
                    Resource.error(null, ApiClient.errorMessage(response.errorBody()?.string()))
                }
            } catch (e: java.io.IOException) {
                AppLogger.logError(e)
                // Only IOException becomes unknown; any other exception is not caught here.
                Resource.unknown()
            }
        }
    }

    /**
     * Missing fields become empty strings or a zero duration, e.g. a null videoDuration gives 0L,
     * while missing cookies stay null.
     */
    private fun ResourceModel.toEntity() = ResourceEntity(
        id = id,
        url = url.orEmpty(),
        resourceName = resourceName.orEmpty(),
        resourceTitle = resourceTitle.orEmpty(),
        openCode = openCode.orEmpty(),
        videoDuration = videoDuration ?: 0L,
        resourceType = resourceType.orEmpty(),
        extension = extension.orEmpty(),
        cookies = cookies?.let { CookiesEntity(it.cloudFrontPolicy, it.cloudFrontSignature, it.cloudFrontKeyPairId) }
    )
}

val resourceModule = module {
    viewModel { ResourceViewModel(ApiClient.create(ResourceApi::class.java)) }
}
