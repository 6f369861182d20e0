package com.garsavex.parentapp.homequiz.ui

import com.garsavex.parentapp.model.QuizData.ResultModel.QuizResultModel

/**
 * The result screen as QuizResultPresenter sees it.
 */
interface ResultCallbacks {
    fun onResult(model: QuizResultModel?)

    fun onError(message: String)
}
