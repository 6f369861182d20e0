/*
 * Pairs a callback type with feedback text; either may be null.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class CallbackModel (
	val type: String?,
	val feedback: String?
)
