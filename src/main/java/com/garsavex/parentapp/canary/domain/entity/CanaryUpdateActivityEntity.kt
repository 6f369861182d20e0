/*
 * Mutable holder pairing an optional action string with optional update data; either may be null.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class CanaryUpdateActivityEntity(
    var action: String?,
    var data: UpdateActivityData?
)
