/*
 * Carries one day-plan section entry with its counts, subject details, score, progress and
 * solution flags.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. No field has a default or is
 * nullable, so every value must be supplied.
 */
@Keep
data class QuizListEntity(
 val dayPlanContentId : Int,
 val duration : Int,
 val code : String,
 val sectionContent : String,
 val questionCount : Int,
 val correctCount : Int,
 val irCount: Int,
 val sectionType : String,
 val dayPlanId : Int,
 val dayNo: Int,
 val usmId : Int,
 val homeworkIdentifier : String,
 val schoolSubjectId : String,
 val title: String,
 val subTitle : String,
 val xps : Int,
 val score : String,
 val isCompleted : Boolean,
 val subjectId : Int,
 val sectionCta : String,
 val subjectName : String,
 val isChecked : Boolean,
 val subjectIcon : String,
 val quizId : Int,
 val questionId: Int,
 val resourceCount: Int,
 val hasSolution: Boolean,
 val showSolution: Boolean
)
