/*
 * Pairs an identifier with a label, and both default to null when absent.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class CtaItem(
	val identifier: String? = null,
	val label: String? = null
)
