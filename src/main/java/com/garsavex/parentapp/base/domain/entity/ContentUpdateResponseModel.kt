/*
 * All-nullable counterpart of ContentUpdateResponseEntity, so any of its fields may be null.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentUpdateResponseModel(
    val xps: Int?,
    val xpPopupText: String?,
    val showXpPopup: Boolean?
)
