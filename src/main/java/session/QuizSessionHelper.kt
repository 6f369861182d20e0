package session

import android.content.Context

/**
 * The students (by said) who have seen the quiz introduction on this device.
 */
class QuizSessionHelper(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun markIntroSeen(saId: String) {
        preferences.edit().putStringSet(KEY_SEEN, getSaIds().orEmpty() + saId).apply()
    }

    fun getSaIds(): Set<String>? = preferences.getStringSet(KEY_SEEN, null)

    private companion object {
        const val PREFERENCES_NAME = "quiz_session"
        const val KEY_SEEN = "INTRO_SEEN_SAIDS"
    }
}
