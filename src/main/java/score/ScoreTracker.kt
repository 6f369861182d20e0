package score

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The child's XP total shown in the smart practice and smart reading toolbars; the screens that
 * award XP post the new total here.
 */
object ScoreTracker {
    private val score = MutableLiveData<Int>()

    fun get(): LiveData<Int> = score

    fun xpUpdates(): LiveData<Int> = score

    fun update(total: Int) {
        score.postValue(total)
    }
}
