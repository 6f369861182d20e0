/*
 * Holds four nullable fields, each defaulting to null; @Keep shields the class from code
 * shrinking.
 */
package com.garsavex.parentapp.dashboard.data.model

import androidx.annotation.Keep

@Keep
data class Info(

	val image: String? = null,

	val type: String? = null,

	val isAnimated: Boolean? = null,

	val title: String? = null
)
