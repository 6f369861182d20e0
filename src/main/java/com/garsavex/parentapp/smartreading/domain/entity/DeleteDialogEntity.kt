/*
 * Holds the title, subtitle and both button texts of a delete confirmation dialog as Serializable
 * data.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeleteDialogEntity(
    var title: String,
    var subTitle: String,
    var btnPostiveTxt: String,
    var btnNegativeTxt: String
): Serializable
