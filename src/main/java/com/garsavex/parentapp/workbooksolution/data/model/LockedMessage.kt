/*
 * Locked-content notice with title, message, icon and background colour; only text colour may be
 * null.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class LockedMessage(
    val title: String,
    val message: String,
    val icon: String,
    val bgColor: String,
    val txtColor: String?
)
