package xp

import androidx.lifecycle.MutableLiveData

/**
 * The student's running XP total, shown in the toolbars; screens add what the server awards.
 */
object XpStore {
    private val totalXp = MutableLiveData(0)

    fun xpLiveData(): MutableLiveData<Int> = totalXp
}
