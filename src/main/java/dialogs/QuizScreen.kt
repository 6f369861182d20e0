package dialogs

/**
 * Where a quiz screen goes when its dialog asks to leave: the dashboard, or back.
 */
interface QuizScreen {
    fun onDashboardRequested()

    fun onBackRequested()
}
