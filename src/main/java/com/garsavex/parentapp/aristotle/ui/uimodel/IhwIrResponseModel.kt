/*
 * Wraps one action string, and @Keep holds it through code shrinking.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import androidx.annotation.Keep

@Keep
data class IhwIrResponseModel(
    val action: String
)
