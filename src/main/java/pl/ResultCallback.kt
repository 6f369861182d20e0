package pl

import com.garsavex.parentapp.homequiz.ui.QuizRetryListener
import dialog.CloseRequestListener

/**
 * The question screen's dialog answers: try again, dashboard, reload or close.
 */
interface ResultCallback : QuizRetryListener, CloseRequestListener
