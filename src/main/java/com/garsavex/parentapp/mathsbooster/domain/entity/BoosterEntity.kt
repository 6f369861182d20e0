/*
 * Carries a spayeeUrl string, a nullable quiz-next flag and an optional ErrorEntity.
 */
package com.garsavex.parentapp.mathsbooster.domain.entity

data class BoosterEntity(
    val spayeeUrl: String,
    val isQuizNextEnabled: Boolean?,
    val errorMsg: ErrorEntity?
)
