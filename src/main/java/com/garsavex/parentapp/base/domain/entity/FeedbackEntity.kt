/*
 * Feedback record whose every property is nullable; Java serialization also needs each
 * OptionEntity in outerOptions to be serializable.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FeedbackEntity(
    val _id: String?,
    val feature: String?,
    val type: String?,
    val feedbackType: String?,
    val title1: String?,
    val title2: String?,
    val isEnabled: Boolean?,
    val outerOptions: List<OptionEntity>?
) : Serializable
