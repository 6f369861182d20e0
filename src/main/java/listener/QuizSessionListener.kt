package listener

import com.garsavex.parentapp.homequiz.model.cookie.QuizCookieModel

/**
 * Hears the fresh media cookies CookieRepository fetched, or the message when it could not.
 */
interface QuizSessionListener {
    fun onCookiesReceived(data: QuizCookieModel?)

    fun onMessage(msg: String)
}
