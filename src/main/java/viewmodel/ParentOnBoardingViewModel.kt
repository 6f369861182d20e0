package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The parent-onboarding container's state that its screens set: whether the back arrow and the
 * loader show.
 */
class ParentOnBoardingViewModel : ViewModel() {
    private val backArrowVisible = MutableLiveData(false)
    private val loadingVisible = MutableLiveData(false)

    fun backArrowVisible(): MutableLiveData<Boolean> = backArrowVisible

    fun loadingVisible(): MutableLiveData<Boolean> = loadingVisible
}
