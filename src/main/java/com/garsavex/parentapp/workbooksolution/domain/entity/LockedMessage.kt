/*
 * Holds five required strings: a title, message text, an icon, background color and text color.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class LockedMessage(
    val title: String,
    val message: String,
    val icon: String,
    val bgColor: String,
    val txtColor: String
)
