/*
 * Holds the texts, deeplink, sample SVG markup, enabled flag and status string for a
 * profile-picture entry card.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class ProfilePicEntryCard(
    val isEnabled: Boolean,
    val btnText: String,
    val viewSampleText: String,
    val btnTextDeeplink: String,
    val btnTextForRejection: String,
    val sampleSvgContent: String,
    val btnTextFoPendingState: String,
    val status: String
)
