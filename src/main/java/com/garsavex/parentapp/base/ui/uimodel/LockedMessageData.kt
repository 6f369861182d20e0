/*
 * Groups the title, message, icon and colour strings of a locked-state message.
 */
package com.garsavex.parentapp.base.ui.uimodel

import androidx.annotation.Keep

@Keep
data class LockedMessageData(
    val title: String,
    val message: String,
    val icon: String,
    val bgColor: String,
    val txtColor: String,
)
