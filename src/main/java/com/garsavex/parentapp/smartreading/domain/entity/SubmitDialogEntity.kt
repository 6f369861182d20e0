/*
 * Holds a dialog's title, subtitle and two button labels, all mutable and Java-serializable.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class SubmitDialogEntity(
    var title: String,
    var subTitle: String,
    var btnPostiveTxt: String,
    var btnNegativeTxt: String
) : Serializable
