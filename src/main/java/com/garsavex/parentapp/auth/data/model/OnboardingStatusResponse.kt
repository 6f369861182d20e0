/*
 * All three fields default to null, so any value left unset stays null.
 */
package com.garsavex.parentapp.auth.data.model

data class OnboardingStatusResponse(
    val programCode: String? = null,
    val subType: String? = null,
    val userId: Int? = null
)
