/*
 * Holds an activityCode and a totalQuestion count, with sectionId and xps nullable.
 */
package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

@Keep
data class CreateActivityModel(
    val sectionId: Int?,
    val activityCode: String,
    val xps: Int?,
    val totalQuestion: Int
)
