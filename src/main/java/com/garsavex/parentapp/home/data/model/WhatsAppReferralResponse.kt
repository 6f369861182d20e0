/*
 * Response wrapper with a success flag, an optional message and optional referral data.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class WhatsAppReferralResponse(
	val success: Boolean,
	val msg: String?,
	val data: ReferralDataResponse?
)
