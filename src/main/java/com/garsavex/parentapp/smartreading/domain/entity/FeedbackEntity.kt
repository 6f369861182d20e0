/*
 * Describes one feedback item with its titles, enabled flag and outer options, where every field
 * is nullable and read-only.
 */
package com.garsavex.parentapp.smartreading.domain.entity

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
): Serializable
