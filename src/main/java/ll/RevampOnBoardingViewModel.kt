package ll

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garsavex.parentapp.R
import com.garsavex.parentapp.genie.data.ImageTutorialApi
import com.garsavex.parentapp.genie.data.model.mapToEntity
import com.garsavex.parentapp.genie.domain.entity.ImageTutorialEntity
import com.garsavex.parentapp.genie.domain.entity.ImageTutorialsItem
import com.garsavex.parentapp.model.LeadApiResponse
import jr.AppLogger
import kl.LearnTutorialScreen
import kl.MenuTutorialScreen
import kl.ParentSectionScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import resource.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The slides of one tutorial screen. The Learn, Parent section and Menu tutorials have fixed
 * pictures; the image tutorial loads its slides (in their order) from the server and starts where
 * the parent last left it. Next on the last slide asks the screen to finish; when the image
 * tutorial ends, where it ended is sent to the server.
 */
class RevampOnBoardingViewModel(
    private val language: String,
    private val screenName: String,
    private val api: ImageTutorialApi
) : ViewModel() {

    /** The label of the Next button: NEXT before the last slide, FINISH on it. */
    enum class ButtonType(val state: Int, @StringRes val resId: Int) {
        NEXT(0, R.string.tutorial_next),
        FINISH(1, R.string.tutorial_got_it)
    }

    private var slides: List<Any> = STATIC_SLIDES[screenName].orEmpty()
    private var imageTutorials: List<ImageTutorialsItem> = emptyList()

    private val _currentIndex = MutableStateFlow(0)
    val currentIndex: StateFlow<Int> = _currentIndex

    private val _tutorialImage = MutableStateFlow<Any?>(slides.firstOrNull())
    val tutorialImage: Flow<Any?> = _tutorialImage

    private val _nextButtonStep = MutableStateFlow(buttonStep())
    val nextButtonStep: Flow<Int> = _nextButtonStep

    private val _finishRequested = MutableStateFlow(false)
    val finishRequested: Flow<Boolean> = _finishRequested

    private val _tutorialResult = MutableLiveData<Resource<ImageTutorialEntity>>()
    val tutorialResult: LiveData<Resource<ImageTutorialEntity>> = _tutorialResult

    /** Loads the image tutorial of this screen in the chosen language. */
    fun startSession() {
        _tutorialResult.value = Resource.loading(null)
        viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                val response = api.imageTutorial(mapOf("screen" to screenName, "language" to language))
                val data = response.body()?.data
                if (response.isSuccessful && data != null) Resource.success(data.mapToEntity())
                else Resource.error(null, "server answered ${response.code()}")
            } catch (e: Exception) {
                AppLogger.log(e)
                Resource.error<ImageTutorialEntity>(null, e.message ?: "no answer")
            }
            _tutorialResult.postValue(result)
        }
    }

    /** Keeps the loaded slides, in their order, for the ids of lastViewedImageId. */
    fun setImageTutorials(items: List<ImageTutorialsItem>) {
        imageTutorials = items.sortedBy { it.order ?: Int.MAX_VALUE }
    }

    /** Shows the loaded slides in their order, from the one the parent skipped at (else the first). */
    fun loadTutorials(items: List<ImageTutorialsItem>, skippedAt: String?) {
        val ordered = items.sortedBy { it.order ?: Int.MAX_VALUE }
        slides = ordered.map { it.imageUrl.orEmpty() }
        showSlide(ordered.indexOfFirst { skippedAt != null && it.id == skippedAt }.coerceAtLeast(0))
    }

    /** The welcome card is done with: the current slide is shown. */
    fun getStarted() = showSlide(_currentIndex.value)

    fun nextSlide() {
        if (_currentIndex.value < slides.size - 1) showSlide(_currentIndex.value + 1)
        else _finishRequested.value = true
    }

    fun previousSlide() {
        if (_currentIndex.value > 0) showSlide(_currentIndex.value - 1)
    }

    /**
     * The id of the image tutorial slide on screen (null before any is loaded). It is recorded on
     * the server: a finished tutorial (showNextSession) starts from the first slide next time,
     * one left early starts again at this slide.
     */
    fun lastViewedImageId(showNextSession: Boolean): String? {
        val id = imageTutorials.getOrNull(_currentIndex.value)?.id ?: return null
        api.saveSession(
            mapOf("screen" to screenName, "lastViewedImageId" to id, "showNextSession" to showNextSession)
        ).enqueue(object : Callback<LeadApiResponse<Any?>> {
            override fun onResponse(call: Call<LeadApiResponse<Any?>>, response: Response<LeadApiResponse<Any?>>) {
                if (!response.isSuccessful) AppLogger.logError("server answered ${response.code()}")
            }

            override fun onFailure(call: Call<LeadApiResponse<Any?>>, t: Throwable) = AppLogger.log(t)
        })
        return id
    }

    /** The number of slides of this tutorial. */
    fun getOnboardingSlides(): Any = slides.size

    private fun showSlide(index: Int) {
        _currentIndex.value = index
        _tutorialImage.value = slides.getOrNull(index)
        _nextButtonStep.value = buttonStep()
    }

    private fun buttonStep(): Int =
        if (_currentIndex.value >= slides.size - 1) ButtonType.FINISH.state else ButtonType.NEXT.state

    companion object {
        /** The pictures of the tutorials that are part of the app. */
        private val STATIC_SLIDES: Map<String, List<Any>> = mapOf(
            LearnTutorialScreen::class.java.canonicalName!! to
                listOf(R.drawable.learn_tutorial_1, R.drawable.learn_tutorial_2, R.drawable.learn_tutorial_3),
            ParentSectionScreen::class.java.canonicalName!! to
                listOf(R.drawable.parent_section_tutorial_1, R.drawable.parent_section_tutorial_2),
            MenuTutorialScreen::class.java.canonicalName!! to
                listOf(R.drawable.menu_tutorial_1, R.drawable.menu_tutorial_2)
        )
    }
}
