/*
 * Holds a dialog's title, subtitle and positive and negative button labels as a Serializable
 * value; any of the four may be null.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DeleteDialogResponse(
    var title: String?,
    var subTitle: String?,
    var btnPostiveTxt: String?,
    var btnNegativeTxt: String?
) : Serializable
