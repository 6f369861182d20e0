/*
 * Response with earned XP and optional popup text and flag; every field is nullable.
 */
package com.garsavex.parentapp.canary.domain.repo

import androidx.annotation.Keep

@Keep
data class ContentUpdateResponseModel (
    val xps: Int?,
    val xpPopupText: String?,
    val showXpPopup: Boolean?
)
