/*
 * Carries one flag and, being Serializable, can pass through Java serialization.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UpdateVCEntity(val showRevealBadge: Boolean):Serializable
