package com.garsavex.parentapp.homequiz.ui

/**
 * What a quiz screen does when its no-internet or error dialog answers: try again, go to the
 * dashboard, or reload.
 */
interface QuizRetryListener {
    fun onRetryClicked()

    fun openDashboard()

    fun onReloadRequested()
}
