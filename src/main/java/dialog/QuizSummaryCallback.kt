package dialog

import com.garsavex.parentapp.model.QuizData.QuizSummaryModel

/**
 * Hears the subject's quiz summary that SubjectQuizAnalytics fetched, or why it failed.
 */
interface QuizSummaryCallback {
    fun onSummaryLoaded(response: QuizSummaryModel)

    fun onError(message: String)
}
