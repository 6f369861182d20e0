package ml

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garsavex.parentapp.genie.data.ImageTutorialApi
import ll.RevampOnBoardingViewModel
import network.ApiClient

/**
 * Makes the tutorial ViewModel of one screen in the chosen language, talking to the app's server.
 */
class RevampOnBoardingViewModelFactory(
    private val language: String,
    private val screenName: String
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RevampOnBoardingViewModel(language, screenName, ApiClient.create(ImageTutorialApi::class.java)) as T
}
