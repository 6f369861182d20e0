/*
 * Wraps one nullable SpbUrlModel and is nested as the others field of H5pArticulateUrlModel.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep

@Keep
data class OthersUrlModel(
    val spb: SpbUrlModel?
)
