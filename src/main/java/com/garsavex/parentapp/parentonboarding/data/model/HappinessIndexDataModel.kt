/*
 * Holds nullable text fields plus graphImg, and unlike its siblings none has a default value.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class HappinessIndexDataModel(
	val leadBadge : String?,
	val heading : String?,
	val title : String?,
	val graphImg:String?,
	val info : String?,
	val feedbackQuestion : String?
)
