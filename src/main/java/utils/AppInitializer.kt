package utils

import android.content.Context
import locale.LocaleManager
import java.util.Locale

/**
 * Work each launch does before the first screen: the saved language becomes the app's locale.
 */
class AppInitializer private constructor() {

    fun initialize(context: Context) {
        val languageId = LocaleManager.getInstance(context).getLanguageId()
            ?: SharedPreferenceManager.getInstance().getLanguageId()
        if (!languageId.isNullOrEmpty()) Locale.setDefault(Locale(languageId))
    }

    companion object {
        private val instance = AppInitializer()

        @JvmStatic
        fun getInstance(): AppInitializer = instance

        /** Whether the lead-stars ranking is switched on for this app (the "isLeadStarsEnabled" setting). */
        @JvmStatic
        fun isLeadStarsEnabled(): Boolean = SharedPreferenceManager.getInstance().getBoolean("isLeadStarsEnabled")
    }
}
