/*
 * Same three fields as ContentUpdateResponseModel, but every property here is non-null.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentUpdateResponseEntity(
    val xps: Int,
    val xpPopupText: String,
    val showXpPopup: Boolean
)
