/*
 * Holds one nullable referral payload; Keep stops shrinkers removing or renaming it.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class ReferralResponseEntity(
	val data: ReferralDataEntity?
)
