/*
 * Reads and writes two strings in the private "locale" preferences file. Setting the id also sets
 * the JVM default locale straight away. getInstance builds a new manager on each call, and all of
 * them share the same stored values.
 */
package locale

import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

/**
 * The language the app shows: kept with its display name and applied as the default locale.
 */
class LocaleManager private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun getLanguageId(): String? = preferences.getString(KEY_LANGUAGE_ID, null)

    fun setLanguageId(id: String?) {
        // apply writes to disk in the background, but the getters see the new value at once.
        preferences.edit().putString(KEY_LANGUAGE_ID, id).apply()
        // A null or empty id is stored but leaves the default locale unchanged; "hi" sets
        // Locale("hi").
        if (!id.isNullOrEmpty()) Locale.setDefault(Locale(id))
    }

    fun getLanguageName(): String? = preferences.getString(KEY_LANGUAGE_NAME, null)

    fun setLanguageName(name: String?) {
        preferences.edit().putString(KEY_LANGUAGE_NAME, name).apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "locale"
        private const val KEY_LANGUAGE_ID = "language_id"
        private const val KEY_LANGUAGE_NAME = "language_name"

        @JvmStatic
        fun getInstance(context: Context): LocaleManager = LocaleManager(context)
    }
}
