/*
 * Describes one scenario card: its text, colours and type, plus navigation, popup and video data.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class ScenarioCardsEntity(
    val cta: String,
    val bgColor: String,
    val type: String,
    val title: String,
    val navEntity: NavEntity,
    val popupEntity: PopupEntity,
    val videoEntity: List<VideoDataEntity>
)
