package com.garsavex.parentapp.homequiz.ui

import com.garsavex.parentapp.homequiz.model.QuizQuestion
import com.garsavex.parentapp.homequiz.model.questionsubmit.QuestionSubmitResponseModel

/**
 * A quiz screen as QuestionPresenter sees it: the question fetched, the answer scored, or why not.
 */
interface QuestionView {
    fun onQuestionLoaded(response: QuizQuestion?)

    fun onSubmitSuccess(response: QuestionSubmitResponseModel?)

    fun onError(message: String)

    fun onLoginRequired()

    fun onGenericError()
}
