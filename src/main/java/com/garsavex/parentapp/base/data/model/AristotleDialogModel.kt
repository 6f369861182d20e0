/*
 * Holds a dialog's title, message and button labels, which default to empty strings, with the
 * secondary button enabled.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class AristotleDialogModel(
    var title: String? = "",
    var message: String? = "",
    var primaryBtnMessage: String? = "",
    var secondaryBtnMessage: String? = "",
    var isSecondaryBtnEnabled: Boolean = true
)
