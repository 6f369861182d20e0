package utils

import androidx.lifecycle.MutableLiveData

/** Data the screens share while the app runs: the "new" badge's state (a notification.BadgeState). */
object SharedData {
    private val newBadgeData = MutableLiveData<Any>()

    @JvmStatic
    fun getNewBadgeData(): MutableLiveData<Any> = newBadgeData
}
