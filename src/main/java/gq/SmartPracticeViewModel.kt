package gq

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.garsavex.parentapp.smartpractice.ui.uimodel.SmartPracticeAction
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The smart practice container's state, shared with its fragments: the action the flow takes on
 * proceed, the Next button and the back lock.
 */
class SmartPracticeViewModel : ViewModel() {
    private var action: SmartPracticeAction? = null
    private val proceeded = MutableLiveData<SmartPracticeAction>()
    private val backPressLocked = MutableLiveData(false)
    private val nextButtonVisibility = MutableLiveData(false)

    fun setAction(action: SmartPracticeAction) {
        this.action = action
    }

    /** Hands the chosen action to the screen that carries it out. */
    fun proceed() {
        action?.let { proceeded.value = it }
        action = null
    }

    fun proceededAction(): LiveData<SmartPracticeAction> = proceeded

    fun backPressLocked(): LiveData<Boolean> = backPressLocked

    fun lockBackPress(locked: Boolean) {
        backPressLocked.value = locked
    }

    fun nextButtonVisibility(): LiveData<Boolean> = nextButtonVisibility

    fun showNextButton(show: Boolean) {
        nextButtonVisibility.value = show
    }
}

/** The smart practice area's Koin definitions. */
val smartModule = module {
    viewModel { SmartPracticeViewModel() }
}
