/*
 * Describes one card's look: subject, type, images, colours, height, and locked or pro details,
 * most of them nullable.
 */
package com.garsavex.parentapp.home.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code so a Style can travel in a Bundle; the three gradient
 * fields fall back to white and TOP_BOTTOM when not given.
 */
@Parcelize
data class Style(
    val subject_name: String?,
    val type: String,
    val image_url: String?,
    val title_style: TitleStyle?,
    val card_height: Int?,
    val background_image_url: String,
    val locked_title: String?,
    val locked_desc: String?,
    val is_pro: Boolean?,
    val title_color: String?,
    val body_color: String?,
    val bg_color: String,

    val bg_gradient_start: String = "#ffffff",
    val bg_gradient_end: String = "#ffffff",
    val bg_orientation: String = "TOP_BOTTOM"
) : Parcelable
