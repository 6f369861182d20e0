/*
 * Holds six string fields; Serializable permits Java serialization, which works because every
 * field is a String.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class  HappinessIndexDataEntity(
    val leadBadge: String,
    val heading: String,
    val title: String,
    val graphImg: String,
    val info: String,
    val feedbackQuestion: String
):Serializable
