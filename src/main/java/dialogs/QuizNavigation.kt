package dialogs

/**
 * What a quiz screen does when its no-internet or error dialog asks to try again.
 */
interface QuizNavigation {
    fun onRetryClicked()

    fun onReloadClicked()
}
