package vh

import android.content.Context
import android.content.SharedPreferences

/**
 * The scanner's switches as remote config serves them: no remote config service is set up in this
 * build, so each flag has its local default unless the app's "remote_config" settings hold a value.
 * The scanner also keeps its own counters there (putLong).
 */
class RemoteConfig private constructor(private val preferences: SharedPreferences) {

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, DEFAULTS[key] as? Boolean ?: false)

    fun getLong(key: String): Long = preferences.getLong(key, DEFAULTS[key] as? Long ?: 0L)

    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    companion object {
        private val DEFAULTS = mapOf(
            "is_blur_detection_enabled" to true,
            "is_edge_detection_enabled" to true,
            "is_max_attempt_restriction_enabled" to true,
            "blur_detection_max_attempts" to 3L
        )

        @JvmStatic
        fun getInstance(context: Context): RemoteConfig =
            RemoteConfig(context.applicationContext.getSharedPreferences("remote_config", Context.MODE_PRIVATE))
    }
}
