/*
 * Carries the xps count, popup text and whether to show that popup; all three are non-null.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class ContentUpdateResponseEntity(val xps: Int, val xpPopupText: String, val showXpPopup: Boolean)
