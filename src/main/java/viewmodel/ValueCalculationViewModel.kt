/*
 * Three request methods build a request body and hand the api call plus a mapping function to the
 * generic call(), which reports noInternet, loading and then success, error or unknown into that
 * request's own LiveData. The ObservableBoolean and ObservableField fields are plain state the
 * screen's data binding reads, changed through the setters.
 */
package viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.model.LeadApiResponse
import com.garsavex.parentapp.parentonboarding.data.ValueCalculationApi
import com.garsavex.parentapp.parentonboarding.data.model.VCRequestModel
import com.garsavex.parentapp.parentonboarding.data.model.VCResponseModel
import com.garsavex.parentapp.parentonboarding.entity.HappinessIndexDataEntity
import com.garsavex.parentapp.parentonboarding.entity.SharePageEntity
import com.garsavex.parentapp.parentonboarding.entity.UpdateVCEntity
import com.garsavex.parentapp.parentonboarding.entity.VCEntity
import com.garsavex.parentapp.parentonboarding.entity.VCListEntity
import jr.AppLogger
import kotlinx.coroutines.launch
import network.NetworkUtils
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import network.ApiClient
import resource.Resource
import retrofit2.Response

/**
 * The value-calculation screen's data and state: it fetches the student's scratch cards, records a
 * card's reveal and the parent's feedback on the server, and holds which buttons show.
 */
class ValueCalculationViewModel(private val api: ValueCalculationApi) : ViewModel() {

    /**
     * Holds the cards fetch; like the other two LiveData it is null until its first request.
     */
    private val _vcLiveData = MutableLiveData<Resource<VCEntity>?>()
    val vcLiveData: LiveData<Resource<VCEntity>?> = _vcLiveData

    private val _updateLiveData = MutableLiveData<Resource<UpdateVCEntity>?>()
    val updateLiveData: LiveData<Resource<UpdateVCEntity>?> = _updateLiveData

    /**
     * Carries the result of updateFeedbackStatus as a Boolean.
     */
    private val _revealLiveData = MutableLiveData<Resource<Boolean>?>()
    val revealLiveData: LiveData<Resource<Boolean>?> = _revealLiveData

    /**
     * Start state: next and the scroll hint show, while previous, share, finish, the reveal badge
     * and the submitted state do not.
     */
    val previousVisible = ObservableBoolean(false)
    val nextVisible = ObservableBoolean(true)
    val shareVisible = ObservableBoolean(false)
    val finishVisible = ObservableBoolean(false)
    val scrollHintVisible = ObservableBoolean(true)
    val showRevealBadge = ObservableBoolean(false)
    val feedbackSubmitted = ObservableBoolean(false)
    /**
     * Typed Any, so any object can be stored and readers must cast it.
     */
    val currentItem = ObservableField<Any>()

    fun setPreviousVisible(visible: Boolean) = previousVisible.set(visible)
    fun setNextVisible(visible: Boolean) = nextVisible.set(visible)
    fun setShareVisible(visible: Boolean) = shareVisible.set(visible)
    fun setFinishVisible(visible: Boolean) = finishVisible.set(visible)
    fun setScrollHintVisible(visible: Boolean) = scrollHintVisible.set(visible)
    fun setShowRevealBadge(show: Boolean) = showRevealBadge.set(show)
    fun setFeedbackSubmitted(submitted: Boolean) = feedbackSubmitted.set(submitted)
    fun setCurrentItem(item: Any) = currentItem.set(item)

    /** The student's cards, their share page and report. */
    fun fetchValueCalculation(headers: Map<String, String>, userId: Int, saId: Int) {
        // subType comes from a newly made VCRequestModel, so it is that class's default value.
        val body = mapOf("subType" to VCRequestModel().subType, "userId" to userId, "saId" to saId)
        call(_vcLiveData, { api.fetchValueCalculation(headers, body) }) { it.toEntity() }
    }

    /** Records that the user revealed the card; the answer says whether the reveal badge shows. */
    fun updateContentState(headers: Map<String, String>, userId: Int, contentId: String) {
        val body = mapOf("userId" to userId, "contentid" to contentId)
        call(_updateLiveData, { api.updateContentState(headers, body) }) {
            // A null showRevealBadge in the answer counts as false.
            UpdateVCEntity(it.showRevealBadge ?: false)
        }
    }

    /** Records that the user submitted the feedback. */
    fun updateFeedbackStatus(headers: Map<String, String>, userId: Int) {
        // The posted Boolean is the success flag of the answer's data, not the HTTP status.
        call(_revealLiveData, { api.updateFeedbackStatus(headers, mapOf("userId" to userId)) }) { it.success }
    }

    /**
     * M is the answer's data type and E what the screen gets; toEntity runs only on non-null data
     * from a 2xx answer.
     */
    private fun <M, E> call(
        target: MutableLiveData<Resource<E>?>,
        request: suspend () -> Response<LeadApiResponse<M?>>,
        toEntity: (M) -> E
    ) {
        if (!NetworkUtils.isNetworkAvailable(ParentsApplication.getSafeContext())) {
            // Set synchronously, so all three public request methods must be called on the main
            // thread.
            target.value = Resource.noInternet()
            return
        }
        target.value = Resource.loading(null)
        viewModelScope.launch {
            // A later call on the same target overwrites this state, and when two calls overlap
            // the one finishing last wins.
            target.value = try {
                val response = request()
                val model = response.body()?.data
                // A 2xx answer with null data is reported as an error, with a null error body
                // passed to errorMessage.
                if (response.isSuccessful && model != null) {
                    Resource.success(toEntity(model))
                } else {
                    Resource.error(null, ApiClient.errorMessage(response.errorBody()?.string()))
                }
            } catch (e: java.io.IOException) {
                AppLogger.logError(e)
                // Only IOException maps to unknown; other exceptions are not caught.
                Resource.unknown()
            }
        }
    }

    /**
     * Null strings become empty strings and the list is mapped item by item, while a missing share
     * page or happiness index stays null.
     */
    private fun VCResponseModel.toEntity() = VCEntity(
        bgBanner = bgBanner.orEmpty(),
        showRevealBadge = showRevealBadge,
        vcList = vcList.map {
            VCListEntity(
                contentId = it.contentId.orEmpty(),
                overlayImage = it.overlayImage.orEmpty(),
                beforeScratchTitle = it.beforeScratchTitle.orEmpty(),
                afterScratchTitle = it.afterScratchTitle.orEmpty(),
                vcImage = it.vcImage.orEmpty(),
                icon = it.icon.orEmpty(),
                state = it.state.orEmpty()
            )
        },
        sharePage = sharePage?.let {
            // Arguments are positional, so their order must match SharePageEntity's constructor.
            SharePageEntity(
                it.schoolLogo.orEmpty(), it.title.orEmpty(), it.bgImage.orEmpty(),
                it.icon.orEmpty(), it.shareText.orEmpty(), it.leadBadge.orEmpty()
            )
        },
        happinessIndexData = happinessIndexData?.let {
            HappinessIndexDataEntity(
                it.leadBadge.orEmpty(), it.heading.orEmpty(), it.title.orEmpty(),
                it.graphImg.orEmpty(), it.info.orEmpty(), it.feedbackQuestion.orEmpty()
            )
        }
    )
}

/**
 * Registers both parent-onboarding ViewModels in one Koin module; ParentOnBoardingViewModel needs
 * no dependencies.
 */
val parentOnboardingModule = module {
    viewModel { ParentOnBoardingViewModel() }
    viewModel { ValueCalculationViewModel(ApiClient.create(ValueCalculationApi::class.java)) }
}
