/*
 * Describes one option: text, icon URL, background colour, callback and nested sub-options, all
 * nullable.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class OptionList(
    val text: String?,
    val iconUrl: String?,
    val backgroundColor: String?,
    val callback: CallbackModel?,
    val subOptions: SubOptions?
)
