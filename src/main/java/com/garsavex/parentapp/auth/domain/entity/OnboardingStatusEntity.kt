/*
 * Immutable record of a program code, subtype and user id; @Keep shields it from code shrinking.
 */
package com.garsavex.parentapp.auth.domain.entity

import androidx.annotation.Keep

@Keep
data class OnboardingStatusEntity(
    val programCode: String,
    val subType: String,
    val userId: Int
)
