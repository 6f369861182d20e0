package listener

/**
 * Told when a quiz media screen's dialog asks to go back.
 */
interface QuizEventListener {
    fun onBackNavigation()
}
