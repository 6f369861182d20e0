/*
 * Holds one story's feedback item: its text and type fields, an optional enabled flag and its
 * options.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class FeedbackModel(
    val storyId: Int,
    val feature: String?,
    val type: String?,
    val feedbackType: String?,
    val title1: String?,
    val subtitle: String?,
    val isEnabled: Boolean?,
    val options: List<OptionList>?
)
