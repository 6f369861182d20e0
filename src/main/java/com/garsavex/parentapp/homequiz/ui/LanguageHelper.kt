package com.garsavex.parentapp.homequiz.ui

import utils.SharedPreferenceManager

/**
 * The language the quiz content is asked in: the parent's chosen language, English until one is
 * chosen.
 */
object LanguageHelper {
    fun currentLanguageId(): String =
        SharedPreferenceManager.getInstance().getLanguage().ifEmpty { "en" }
}
