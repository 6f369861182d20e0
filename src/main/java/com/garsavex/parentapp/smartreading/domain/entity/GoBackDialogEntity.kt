/*
 * Holds the title, subtitle and both button texts of a go-back dialog, in the same shape as
 * DeleteDialogEntity.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoBackDialogEntity(
    var title: String,
    var subTitle: String,
    var btnPostiveTxt: String,
    var btnNegativeTxt: String
): Serializable
