package pl

/**
 * Told of a message of success for the question screen.
 */
interface QuestionPresenterView {
    fun onSuccess(successMsg: String?)
}
