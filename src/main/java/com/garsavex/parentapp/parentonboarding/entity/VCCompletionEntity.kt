/*
 * Carries a single Boolean success result and nothing else.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class VCCompletionEntity(val success:Boolean)
