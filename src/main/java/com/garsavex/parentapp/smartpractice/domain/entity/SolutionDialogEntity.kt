/*
 * Holds a correct-answer set, a student-answer set and a dialog solution, each nullable and
 * reassignable.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SolutionDialogEntity(
    var correctAnswers: SolutionDialogAnswersEntity?,
    var studentAnswers: SolutionDialogAnswersEntity?,
    var dialogSolutionEntity: DialogSolutionEntity?
)
