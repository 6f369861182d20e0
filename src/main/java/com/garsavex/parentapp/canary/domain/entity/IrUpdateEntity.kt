/*
 * Same fields and types as ContentUpdateResponseEntity, yet data-class equality never matches
 * across the two types.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class IrUpdateEntity(
    val xps: Int,
    val xpPopupText: String,
    val showXpPopup: Boolean,
)
