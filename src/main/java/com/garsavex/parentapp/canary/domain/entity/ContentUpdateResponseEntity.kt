/*
 * Groups an integer xps value, non-null popup text and a showXpPopup flag.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentUpdateResponseEntity(
    val xps: Int,
    val xpPopupText: String,
    val showXpPopup: Boolean
)
