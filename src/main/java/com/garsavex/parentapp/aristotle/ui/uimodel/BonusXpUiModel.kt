/*
 * A parcelable holder for a bonus XP prompt's heading, title, subtitle, call-to-action text and XP
 * amount.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BonusXpUiModel(
    val heading: String,
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val xps: Int
) : Parcelable
