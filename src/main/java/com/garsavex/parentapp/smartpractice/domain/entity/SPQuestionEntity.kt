/*
 * Immutable holder for one question's content, status flags and navigation; fields are set once at
 * construction, and the generated copy() makes changed versions.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Java serialization writes every non-null field, so the referenced entity types must also be
 * Serializable, or writing throws NotSerializableException.
 */
@Keep
data class SPQuestionEntity(
    val isCompleted: Boolean,
    val isDoubtAsked: Boolean,
    val isSingleChoice: Boolean,
    val irBaseUrl: String,
    val question: QuestionEntity?,
    val questionId: Int,
    val questionNav: List<QuestionNavEntity> = emptyList(),
    val questionSubType: String,
    val questionType: String,
    val scenario: ScenarioEntity?,
    val sequence: Int,
    val solution: SolutionEntity?,
    val theme: ThemeEntity?,
    val isLastQuestion: Boolean,
    val questionUrl: String,
    val instructionText: String
) : Serializable
